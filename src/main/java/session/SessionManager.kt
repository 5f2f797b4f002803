package session

/** The shared session of sign-in and sign-out; no caller uses a member of it. */
interface SessionManager
