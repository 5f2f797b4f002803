/*
 * Implements AdRequest, keeping the AdConfig it is given, which DefaultAdConfig can supply.
 */
package app.ads.request

class AdRequestImpl(private val adConfig: AdConfig) : AdRequest
