package ui.stability

import androidx.compose.runtime.Stable

/**
 * Marks an internal API that is not intended to be consumed by apps.
 */
@Stable
sealed interface InternalApi
