/*
 * Shows a season label built from a CardFourItemUiState's button text. setSeason stores the state,
 * sets bit 0x1 and requests a rebind. executeBindings clears the flags and, when bit 0x1 or 0x2 is
 * set, formats R.string.placeholder_season_num with that text and writes the result to the view.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.cardstate.CardItemUiState.CardFourItemUiState;
import com.sydarix.tvaplus.R;

public final class SeasonBindingImpl extends SeasonBinding {

    public SeasonBindingImpl(Object bindingComponent, View root, AppCompatTextView seasonNumText) {
        super(bindingComponent, root, seasonNumText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough, because the text mask 0x3 covers it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // No variable id is handled, so values come only through setSeason.
        return false;
    }

    @Override
    public final void setSeason(CardFourItemUiState Season) {
        this.mSeason = Season;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CardFourItemUiState season = mSeason;
        java.lang.String seasonNum = null;

        // With no season, null is passed as the format argument and the text is still rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
                    // read R.string.placeholder_season_num
                    seasonNum = seasonNumText.getResources().getString(R.string.placeholder_season_num, season != null ? season.getButtonText() : null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.seasonNumText, seasonNum);
        }
    }
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): season
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
