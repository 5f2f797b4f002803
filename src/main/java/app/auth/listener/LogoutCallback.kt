package app.auth.listener

/** Told by the authentication service when the session ends or a token refresh was asked for. */
interface LogoutCallback {
    fun onLogout()

    fun onRefreshRequested()
}
