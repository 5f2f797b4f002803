/*
 * Declares no members; PlayerServiceImpl implements it without any state.
 */
package app.player

interface PlayerService
