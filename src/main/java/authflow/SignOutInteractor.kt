package authflow

import app.auth.session.SessionStore
import session.SessionManager
import usecase.SignOutUseCase

/** The sign-out use case over the music and connect auth services, in that order, and the session. */
class SignOutInteractor(private val authServices: List<SessionStore>, private val sessionManager: SessionManager) : SignOutUseCase
