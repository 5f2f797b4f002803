package resources

/** Texts and resources for non-UI code; no caller uses a member of it. */
interface ResourceProvider
