package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import viewmodel.SharedViewModel;

/**
 * Binds nothing. x2 always returns false, so no view model is accepted; q2 sets flag 2 and m2 only
 * clears it.
 */
public final class LabelBinding extends LabelBindingBase {

    public long mDirtyFlags;

    public LabelBinding(Object bindingComponent, View root, AppCompatTextView text) {
        super(bindingComponent, root, text);
    }

    @Override
    public final void m2() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean p2() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void q2() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        v2();
    }

    @Override
    public final boolean t2(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean x2(SharedViewModel variable) {
        return false;
    }

}
