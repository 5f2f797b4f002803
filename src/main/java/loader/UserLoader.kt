package loader

/** Loads the user; no caller uses a member of it. */
interface UserLoader
