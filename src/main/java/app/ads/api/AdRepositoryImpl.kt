/*
 * Implements AdRepository and keeps the AdApi it is built with.
 */
package app.ads.api

class AdRepositoryImpl(private val adApi: AdApi) : AdRepository
