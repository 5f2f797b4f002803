package linking

/** The linked-accounts service client; no caller names an endpoint of it. */
interface LinkedAccountApi
