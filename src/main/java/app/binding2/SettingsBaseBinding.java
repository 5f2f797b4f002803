/*
 * Stores the settings screen's views as final fields for SettingsFragment to read and keeps the
 * settings view model in a public field that the base never writes; apart from the aliasing below,
 * the constructor only assigns.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import com.sydarix.pfu.tvessentials.widget.FocusableConstraintLayout;
import settings2.SettingsViewModel;

/**
 * Holds fragment_settings' views in the order AccountSettingsBinding passes them. The menu items
 * bear the names SettingsFragment reads: the first auth-specific item (id changeAccount, whose
 * content switches between sign-up and change-account) is also its sign-in toggle, the second
 * (id removeAccount) its logout button.
 */
public abstract class SettingsBaseBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatTextView buttonChangeAccount;
    public final AppCompatTextView buttonSignIn;
    public final AppCompatTextView buttonToggle;
    public final AppCompatTextView buttonContactSupport;
    public final AppCompatTextView contentText;
    public final AppCompatTextView urlText;
    public final AppCompatTextView urlDescription;
    public final BaseBinding dividerOr;
    /**
     * A ConstraintLayout Group, so the visibility set on it applies to every view it references.
     */
    public final Group contentGroup;
    public final AppCompatTextView buttonPrivacyPolicy;
    public final AppCompatImageView urlImage;
    public final AppCompatTextView urlSecondaryText;
    public final AppCompatTextView buttonLogout;
    public final FocusableConstraintLayout settingsRoot;
    public final AppCompatTextView loadingText;
    public final AppCompatTextView termsOfUse;
    public final AppCompatTextView sessionText;
    public final AppCompatTextView emailText;

    /**
     * Public and written from outside; the constructor leaves it null.
     */
    public SettingsViewModel viewModel;

    /**
     * The parameter order follows the caller, not the field order: removeAccount comes after
     * urlSecondaryText, and the fields rename changeAccount, contactSupport, privacyPolicy and
     * removeAccount to buttonChangeAccount, buttonContactSupport, buttonPrivacyPolicy and
     * buttonLogout.
     */
    public SettingsBaseBinding(Object _bindingComponent, View _root
        , AppCompatTextView changeAccount, AppCompatTextView contactSupport, AppCompatTextView contentText
        , AppCompatTextView urlText, AppCompatTextView urlDescription, BaseBinding dividerOr, Group contentGroup
        , AppCompatTextView privacyPolicy, AppCompatImageView urlImage, AppCompatTextView urlSecondaryText
        , AppCompatTextView removeAccount, FocusableConstraintLayout settingsRoot, AppCompatTextView loadingText
        , AppCompatTextView termsOfUse, AppCompatTextView sessionText, AppCompatTextView emailText
    ) {
        super(7, _root, _bindingComponent);
        // The one changeAccount view is stored three times, so buttonChangeAccount, buttonSignIn
        // and buttonToggle are the same object; a text or listener set through one replaces what
        // another set, so setting buttonSignIn's text also changes what buttonToggle shows.
        this.buttonChangeAccount = changeAccount;
        this.buttonSignIn = changeAccount;
        this.buttonToggle = changeAccount;
        this.buttonContactSupport = contactSupport;
        this.contentText = contentText;
        this.urlText = urlText;
        this.urlDescription = urlDescription;
        // dividerOr is a nested binding, not a view; its views are reached through it.
        this.dividerOr = dividerOr;
        this.contentGroup = contentGroup;
        this.buttonPrivacyPolicy = privacyPolicy;
        this.urlImage = urlImage;
        this.urlSecondaryText = urlSecondaryText;
        // The removeAccount view is kept only as buttonLogout; no field carries its own name.
        this.buttonLogout = removeAccount;
        this.settingsRoot = settingsRoot;
        this.loadingText = loadingText;
        this.termsOfUse = termsOfUse;
        this.sessionText = sessionText;
        this.emailText = emailText;
    }
}
