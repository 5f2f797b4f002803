/*
 * Declares no members; DefaultAdConfig implements it and AdRequestImpl takes one.
 */
package app.ads.request

interface AdConfig
