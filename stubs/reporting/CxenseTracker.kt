package reporting

/**
 * Stand-in for the Cxense (Piano) page-view tracker, which is not served here; CxenseViewModel is
 * handed one and calls nothing on it.
 */
interface CxenseTracker
