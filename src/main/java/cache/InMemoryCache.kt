package cache

/** The in-memory cache singleton; no caller uses a member of it. */
class InMemoryCache
