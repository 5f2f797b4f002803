package authflow

import app.auth.session.SessionStore
import session.SessionManager
import usecase.SignInUseCase

/** The sign-in use case over the music and connect auth services, in that order, and the session. */
class SignInInteractor(private val authServices: List<SessionStore>, private val sessionManager: SessionManager) : SignInUseCase
