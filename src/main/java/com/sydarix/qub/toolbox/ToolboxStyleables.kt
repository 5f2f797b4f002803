package com.sydarix.qub.toolbox

import com.sydarix.tvaplus.R

/** The attributes DownloadButtonLayout reads, in the index order it reads them. */
object ToolboxStyleables {
    val downloadButtonLayout: IntArray get() = R.styleable.DownloadButtonLayout
}
