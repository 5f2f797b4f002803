/*
 * Declares the typed view references and the SignInVm slot for the activation-steps screen.
 * ActivationStepsBindingImpl fills the view fields from its mapped view array and drives them from
 * the view model. The view fields are fixed once the constructor runs, while mViewModel is
 * reassigned through setVariable in the subclass.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.signin.SignInVm;

public abstract class ActivationStepsBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatButton actionButton;
    /**
     * Nested binding for the included divider layout. The subclass links it back as its containing
     * binding and forwards invalidation, lifecycle and binding execution to it.
     */
    public final BaseBinding dividerOr;
    public final AppCompatTextView titleText;
    public final ProgressBar progressBar;
    public final AppCompatImageView stepImage;
    public final RecyclerView stepList;

    public SignInVm mViewModel;

    public ActivationStepsBinding(Object _bindingComponent, View _root,
        AppCompatButton actionButton, BaseBinding dividerOr, AppCompatTextView titleText,
        ProgressBar progressBar, AppCompatImageView stepImage, RecyclerView stepList) {
        // Passes 4 as the number of observable slots; the subclass's onFieldChange routes local
        // field ids 0 to 3.
        super(4, _root, _bindingComponent);
        this.actionButton = actionButton;
        this.dividerOr = dividerOr;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.stepImage = stepImage;
        this.stepList = stepList;
    }
}
