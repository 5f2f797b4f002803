package app.slug

/**
 * What the deep-link resolvers take to turn a web address into an app slug; SlugProvider, over
 * SlugApi, is the one the app registers. Its callers only hand it on.
 */
interface SlugServiceProvider
