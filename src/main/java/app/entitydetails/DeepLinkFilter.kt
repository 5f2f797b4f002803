package app.entitydetails

/** A filter that the deep-link resolver holds by name; its callers use no member of it. */
interface DeepLinkFilter
