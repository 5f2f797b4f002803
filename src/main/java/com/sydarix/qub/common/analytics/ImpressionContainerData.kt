/*
 * Groups a container id and position, both strings, with its list of ContentData items.
 */
package com.sydarix.qub.common.analytics

import androidx.annotation.Keep

@Keep
data class ImpressionContainerData(
    val containerId: String,
    val containerPosition: String,
    val items : List<ContentData>
)
