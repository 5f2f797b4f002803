package account

import session.SessionManager
import security.SecureStore
import storage.AppStorage

/** The session manager over the app storage and the secure store; AppModule keeps one. */
class SessionManagerImpl(private val appStorage: AppStorage, private val secureStore: SecureStore) : SessionManager
