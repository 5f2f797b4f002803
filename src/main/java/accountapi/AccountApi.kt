package accountapi

/** The account service client; no caller names an endpoint of it. */
interface AccountApi
