/*
 * Holds a CastService as a private property and declares no members.
 */
package app.player

import cast.CastService

class PlayerCastHandlerImpl(private val castService: CastService) : PlayerCastHandler
