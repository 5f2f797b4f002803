/*
 * A menu entry whose icon and label come from XML attributes, and whose label is shown only while
 * the item is activated.
 */
package com.sydarix.pfu.tvessentials.widget.menu

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.sydarix.tvaplus.R
import com.sydarix.tvaplus.R.id as ViewIds
import app.ui3.ViewLayoutProvider
import ui.styles.StyleAttrs

class MenuItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewLayoutProvider {
    private val icon: ImageView
    private val label: TextView

    override fun setActivated(activated: Boolean) {
        super.setActivated(activated)
        // GONE rather than INVISIBLE, so an inactive item keeps no space for the label.
        label.visibility = if (activated) VISIBLE else GONE
    }

    override fun getLayoutRes(): Int = R.layout.view_menu_item

    init {
        val a = context.theme.obtainStyledAttributes(
            attrs,
            StyleAttrs.timeBarAttrs, 0, 0
        )
        // Index 0 gives the icon and index 1 the text; 0 means the attribute was absent, and the
        // layout's own content is kept.
        val iconResId = a.getResourceId(0, 0)
        val textResId = a.getResourceId(1, 0)
        a.recycle()

        inflate(context, getLayoutRes(), this)
        // Both ids must exist in view_menu_item, or !! throws during construction.
        icon = findViewById(ViewIds.icon)!!
        label = findViewById(ViewIds.text)!!

        if (iconResId != 0) {
            icon.setImageResource(iconResId)
        }
        if (textResId != 0) {
            label.setText(textResId)
        }
    }
}
