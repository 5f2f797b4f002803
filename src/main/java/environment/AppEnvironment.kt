package environment

/** The app's environment; no caller uses a member of it. */
interface AppEnvironment
