/*
 * An AdConfig that takes no constructor arguments and holds no state.
 */
package app.ads.request

class DefaultAdConfig : AdConfig
