package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Holds the settings screen's buttons, as SettingsFragment reads them. Passes 0 as the first super
 * argument: the screen observes no live field.
 */
public abstract class SettingsBaseBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatButton buttonSignIn;
    public final AppCompatButton buttonToggle;
    public final AppCompatButton buttonLogout;
    public final AppCompatButton buttonChangeAccount;
    public final AppCompatButton buttonContactSupport;
    public final AppCompatButton buttonPrivacyPolicy;

    public SettingsBaseBinding(Object _bindingComponent, View _root
        , AppCompatButton buttonSignIn
        , AppCompatButton buttonToggle
        , AppCompatButton buttonLogout
        , AppCompatButton buttonChangeAccount
        , AppCompatButton buttonContactSupport
        , AppCompatButton buttonPrivacyPolicy
    ) {
        super(0, _root, _bindingComponent);
        this.buttonSignIn = buttonSignIn;
        this.buttonToggle = buttonToggle;
        this.buttonLogout = buttonLogout;
        this.buttonChangeAccount = buttonChangeAccount;
        this.buttonContactSupport = buttonContactSupport;
        this.buttonPrivacyPolicy = buttonPrivacyPolicy;
    }
}
