package app.incentive

/**
 * The incentive connection service that IncentiveViewModel holds; PropertiesRepository implements
 * it. No caller invokes a member of its own.
 */
interface IncentiveConnectionService
