/*
 * Declares no members; AdRepositoryImpl implements it over an AdApi.
 */
package app.ads.api

interface AdRepository
