package media

/**
 * The media a cast session is handed; callers only name the type (CastReceiver.currentMedia).
 */
class CastMedia
