/*
 * Shows saved user sessions as clickable cards with a display name, and reports the chosen session
 * to a listener. The items are submitted once at construction. Each bind attaches a
 * TaggedClickListener tagged 1 that holds the adapter and the holder. handleItemClick, given that
 * same adapter and holder, looks up the session and passes it to the listener.
 */
package app.welcomeback

import android.view.View
import clicklisteners.TaggedClickListener
import android.annotation.SuppressLint
import annotations.Keep2
import app.auth4.email
import app.auth4.familyName
import app.auth4.givenName
import app.binding2.ItemUserSessionBinding
import com.sydarix.qub.common.authentication.dto.UserSession
import com.sydarix.tvaplus.R
import ui.list.BindingListAdapter
import ui.list.BindingViewHolder

@Keep2
class UserSessionAdapter(items: List<UserSession>, private val listener: OnSessionSelectedListener) : BindingListAdapter<UserSession, ItemUserSessionBinding>() {

    init {
        submitItems(items)
    }
    interface OnSessionSelectedListener {
        fun onSessionSelected(userSession: UserSession)
    }

    override fun getLayoutResForViewType(viewType: Int): Int {
        return R.layout.item_user_session
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BindingViewHolder<ItemUserSessionBinding>, position: Int) {
        holder.binding.sessionCard.setOnClickListener(TaggedClickListener(1, this, holder))
        val displayName = displayName(getItem(position))
        holder.binding.sessionName.text = displayName
    }

    /**
     * Joins the given and family names only when both are set; if either is missing, it falls back
     * to the email, then to an empty string. For example, a given name with no family name shows
     * the email.
     */
    private fun displayName(userSession: UserSession): String {
        return userSession.givenName?.let { firstName ->
            userSession.familyName?.let { lastName ->
                "$firstName $lastName"
            }
        } ?: userSession.email ?: ""
    }

    companion object {
        @JvmStatic
        fun handleItemClick(adapter: UserSessionAdapter, holder: BindingViewHolder<ItemUserSessionBinding>, view: View) = with(adapter) {
            // The holder's position is read at click time, not at bind time, so the lookup follows
            // where the holder currently sits in the list.
            val selectedUserSession = getItem(holder.absoluteAdapterPosition)
            listener.onSessionSelected(selectedUserSession)
        }
    }
}
