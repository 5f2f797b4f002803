/*
 * Joins the view focus-change and click callbacks into one listener type.
 */
package ui.listeners

import android.view.View

interface FocusAndClickListener : View.OnFocusChangeListener, View.OnClickListener
