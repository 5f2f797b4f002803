package ui.stability

/**
 * Marks an experimental API that requires opt-in.
 */
@RequiresOptIn
public annotation class UnstableApi
