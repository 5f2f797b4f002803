/*
 * Declares no members; PlayerCastHandlerImpl implements it over a CastService.
 */
package app.player

interface PlayerCastHandler
