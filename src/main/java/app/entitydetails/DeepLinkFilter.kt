package app.entitydetails

/** The type of the deep-link filters that the resolver is handed; it declares no members. */
interface DeepLinkFilter
