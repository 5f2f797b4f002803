package app.domain

/** What DeepLinkResolver is bound as: the deep-link repository that the deep-link screen asks; no caller uses a member of it. */
interface DeepLinkRepository
