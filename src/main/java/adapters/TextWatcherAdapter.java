package adapters;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.InverseBindingListener;

/**
 * The text watcher a two-way bound text view carries: each change of its text tells the binding's
 * listener, which writes the text back to the bound value.
 */
public final class TextWatcherAdapter implements TextWatcher {

    private final InverseBindingListener listener;

    public TextWatcherAdapter(InverseBindingListener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        listener.onChange();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
