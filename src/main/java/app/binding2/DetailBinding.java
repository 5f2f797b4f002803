package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.exclusivecontent.ExclusiveContentDialogVm;

/**
 * Seven views of one layout plus an ExclusiveContentDialogVm in state, which the constructor
 * leaves null.
 */
public abstract class DetailBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatTextView cancelButton;

    public final AppCompatImageView qrCodeImage;

    public final AppCompatTextView helpMessageText;

    public final AppCompatTextView helpTextView;

    public final AppCompatTextView lockMessageText;

    public final AppCompatTextView lockTitleText;

    public final AppCompatTextView unlockButton;

    public ExclusiveContentDialogVm viewModel;

    /**
     * Six of the seven views are AppCompatTextView, so swapping their arguments compiles and binds
     * the wrong view.
     */
    public DetailBinding(
            final Object bindingComponent,
            final View root,
            final AppCompatTextView cancelButton,
            final AppCompatImageView qrCodeImage,
            final AppCompatTextView helpMessageText,
            final AppCompatTextView helpTextView,
            final AppCompatTextView lockMessageText,
            final AppCompatTextView lockTitleText,
            final AppCompatTextView unlockButton
    ) {
        super(7, root, bindingComponent);
        this.cancelButton = cancelButton;
        this.qrCodeImage = qrCodeImage;
        this.helpMessageText = helpMessageText;
        this.helpTextView = helpTextView;
        this.lockMessageText = lockMessageText;
        this.lockTitleText = lockTitleText;
        this.unlockButton = unlockButton;
    }

}
