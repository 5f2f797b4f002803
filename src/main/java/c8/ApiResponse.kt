package c8

/** What an app.network.interceptor.Interceptor2 gives back; nothing builds or reads one. */
class ApiResponse
