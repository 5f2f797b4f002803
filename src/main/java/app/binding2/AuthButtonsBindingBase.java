/*
 * Holds final references to the add-session and guest buttons, the vertical list and the sign-up
 * text so callers can reach these views directly; the subclass supplies them from its mapped view
 * array.
 */
package app.binding2;

import android.view.View;

public abstract class AuthButtonsBindingBase extends androidx.databinding.ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatButton addSessionButton;
    public final androidx.appcompat.widget.AppCompatButton continueGuestButton;
    public final com.sydarix.pfu.tvessentials.widget.rv.TvVerticalRv rvList;
    public final androidx.appcompat.widget.AppCompatTextView titleView;

    public AuthButtonsBindingBase(Object _bindingComponent, View _root
        , androidx.appcompat.widget.AppCompatButton addSessionButton
        , androidx.appcompat.widget.AppCompatButton continueGuestButton
        , com.sydarix.pfu.tvessentials.widget.rv.TvVerticalRv rvList
        , androidx.appcompat.widget.AppCompatTextView titleView
    ) {
        // Zero local observed fields, which matches a subclass whose onFieldChange always returns
        // false.
        super(0, _root, _bindingComponent);
        this.addSessionButton = addSessionButton;
        this.continueGuestButton = continueGuestButton;
        this.rvList = rvList;
        this.titleView = titleView;
    }

}
