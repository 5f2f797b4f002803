package subscription

/** The subscriptions' data source; no caller uses a member of it. */
interface SubscriptionDataSource
