package tracking

/** The tracking service di4 registers; built with no argument, its callers only hand it on. */
class TrackingService
