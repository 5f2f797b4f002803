package cxense

/**
 * Stand-in for the Cxense (Piano) configuration, which is not served here; CxenseDefinition
 * resolves one and calls nothing on it.
 */
class CxenseConfig
