package cxense

/**
 * Stand-in for the Cxense (Piano) content source, which is not served here; di4 only builds it.
 */
class CxenseSource
