/*
 * A RecyclerView subclass that adds no behaviour and is built from a context and optional XML
 * attributes.
 */
package com.sydarix.qub.toolbox.multicontent.carousel

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class MultiContentRecyclerView(
    context: Context,
    attrs: AttributeSet?,
) : RecyclerView(context, attrs)
