package com.sydarix.qub.toolbox

import com.sydarix.tvaplus.R

/** The attribute arrays the toolbox views read, in the index order their readers use. */
object ToolboxStyleables {
    val downloadButtonLayout: IntArray get() = R.styleable.DownloadButtonLayout
}

object CardElevenStyleable {
    val ATTRIBUTES: IntArray get() = R.styleable.CardElevenView
}
