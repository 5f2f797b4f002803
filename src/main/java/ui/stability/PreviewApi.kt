package ui.stability

import androidx.compose.runtime.Stable

/**
 * Marks an API that is in preview.
 */
@Stable
public sealed interface PreviewApi
