/*
 * Declares no members; AdRequestImpl implements it over an AdConfig.
 */
package app.ads.request

interface AdRequest
