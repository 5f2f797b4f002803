package usecase

import app.api.user.MobileNetworkApi

/** The user service over the user API client (USER_RETROFIT); NetworkModule builds one per request and hands it on. */
class UserService private constructor(private val networkService: MobileNetworkApi) {
    companion object {
        fun build(networkService: MobileNetworkApi) = UserService(networkService)
    }
}
