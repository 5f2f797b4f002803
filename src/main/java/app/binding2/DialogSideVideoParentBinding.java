/*
 * Keeps the side dialog's views as final fields, plus a public view model slot; the constructor
 * only stores views that arrive already found, and nothing here sets mViewModel.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;

import app.videoparent.VideoParentViewModel;

/**
 * The binding of dialog_side_video_parent, the video parent's details side dialog (DetailsBinding
 * fills it): the title, description, director and cast texts and the MotionLayout root the side
 * dialog animates.
 */
public abstract class DialogSideVideoParentBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Labels and their texts are separate views, paired by name: castLabel with castDescription,
     * directorLabel with directorDescription.
     */
    public final AppCompatTextView castDescription;
    public final AppCompatTextView castLabel;
    public final AppCompatTextView description;
    public final AppCompatTextView directorDescription;
    public final AppCompatTextView directorLabel;
    public final MotionLayout motionRoot;
    public final AppCompatTextView title;
    /**
     * Public and not final, so it is written directly rather than through a setter; it is null
     * until someone assigns it.
     */
    public VideoParentViewModel mViewModel;

    public DialogSideVideoParentBinding(Object bindingComponent, View root, AppCompatTextView castDescription,
            AppCompatTextView castLabel, AppCompatTextView description, AppCompatTextView directorDescription,
            AppCompatTextView directorLabel, MotionLayout motionRoot, AppCompatTextView title) {
        // No lookup happens here; the views come in the same order as the fields, with motionRoot
        // before title.
        super(5, root, bindingComponent);
        this.castDescription = castDescription;
        this.castLabel = castLabel;
        this.description = description;
        this.directorDescription = directorDescription;
        this.directorLabel = directorLabel;
        this.motionRoot = motionRoot;
        this.title = title;
    }
}
