package userdata

/** The stored user data; no caller uses a member of it. */
interface UserDataStore
