package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import viewmodel.SharedViewModel;

/**
 * Has no data bindings. m2 only clears the flag, t2 never reports a change, and x2 accepts any
 * view model without storing it.
 */
public final class TextBinding2 extends TextBindingBase {

    public long mDirtyFlags;

    public TextBinding2(Object bindingComponent, View root, AppCompatTextView text) {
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
            mDirtyFlags = 1;
        }
        v2();
    }

    @Override
    public final boolean t2(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean x2(SharedViewModel variable) {
        return true;
    }

}
