package app.slug

/** The slug service that SlugProvider implements over SlugApi and the deep-link filters hold; no caller uses a member of it. */
interface SlugServiceProvider
