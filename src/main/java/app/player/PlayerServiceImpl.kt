/*
 * Implements PlayerService with no constructor parameters, state or members.
 */
package app.player

class PlayerServiceImpl : PlayerService
