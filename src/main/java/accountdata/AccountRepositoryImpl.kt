package accountdata

import accountapi.AccountApi
import app.auth.session.SessionStore
import domain.AccountRepository
import userdata.UserDataStore

/** The account repository over its client, the stored user data and the connect auth service. */
class AccountRepositoryImpl(private val accountApi: AccountApi, private val userDataStore: UserDataStore, private val authService: SessionStore) : AccountRepository
