package defaults

/** The handler that [DefaultHandler2] implements; its members all have defaults. */
interface Handler2
