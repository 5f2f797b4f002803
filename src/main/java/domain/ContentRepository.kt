package domain

/** The content repository; no caller uses a member of it. */
interface ContentRepository
