/*
 * Declares no members; BrightcoveAdsManagerImpl implements it over an ads-request source.
 */
package app.player.brightcove

interface BrightcoveAdsManager
