package linkingdata

import app.auth.session.SessionStore
import linking.LinkedAccountApi
import linking.LinkedAccountRepository

/** The linked-accounts repository over its client and the connect auth service. */
class LinkedAccountRepositoryImpl(private val linkedAccountApi: LinkedAccountApi, private val authService: SessionStore) : LinkedAccountRepository
