package com.sydarix.qub.toolbox

import com.sydarix.tvaplus.R

/** The attributes a CardElevenView reads from its layout, in the positions it reads them. */
object CardElevenStyleable {
    val ATTRIBUTES: IntArray = R.styleable.CardElevenView
}
