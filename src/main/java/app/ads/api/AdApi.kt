package app.ads.api

/**
 * The ad service's Retrofit interface.
 */
interface AdApi
