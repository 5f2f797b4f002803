package ui.stability

import androidx.compose.runtime.Stable

/**
 * Marks an API that is part of the SDK APIs.
 */
@Stable
sealed interface SdkApi
