package app.auth.listener

/** Told by the authentication service when a sign-in succeeds or its tokens are renewed. */
interface AuthCallback {
    fun onAuthSuccess()

    fun onTokenUpdated() {}
}
