package cast

/**
 * Registered on the cast service while a player can hand its media over to a cast session.
 */
interface CastListener
