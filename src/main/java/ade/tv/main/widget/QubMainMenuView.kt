/*
 * Main menu view that switches between two margin spacer children based on its activated state.
 * Both spacers are looked up once after inflation, and each activation change shows one spacer and
 * hides the other.
 */
package ade.tv.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.sydarix.pfu.tvessentials.widget.menu.MainMenuView
import com.sydarix.tvaplus.R

class QubMainMenuView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MainMenuView(context, attrs, defStyleAttr) {
    private var marginCollapsedView: View? = null
    private var marginExpandedView: View? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        marginCollapsedView = findViewById(R.id.marginCollapsed)
        marginExpandedView = findViewById(R.id.marginExpanded)
    }

    override fun setActivated(activated: Boolean) {
        super.setActivated(activated)
        // Activated shows the expanded margin and hides the collapsed one. Before inflation
        // finishes, both fields are null, so nothing changes.
        marginCollapsedView?.visibility = if (activated) View.GONE else View.VISIBLE
        marginExpandedView?.visibility = if (activated) View.VISIBLE else View.GONE
    }
}
