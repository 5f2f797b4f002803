package events

/** The analytics events' store; no caller uses a member of it. */
interface EventStore
