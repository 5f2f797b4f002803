/*
 * A RadioGroup listener hands every checked-id change to QualitySubmenuView.f together with its
 * view. Both types make the same call, so the type only tells apart the instances
 * QualitySubmenuObserver attaches: 1 after the list is rebuilt, and 0 after a selection is
 * applied.
 */
package app.ui.binding;

import android.widget.RadioGroup;

import com.jwplayer.ui.views.QualitySubmenuView;

public final class QualityCheckedListener implements RadioGroup.OnCheckedChangeListener {
    // Selects which handler body runs in onCheckedChanged.
    public final int type;
    public final QualitySubmenuView view;

    public QualityCheckedListener(QualitySubmenuView qualitySubmenuView, int i) {
        this.type = i;
        this.view = qualitySubmenuView;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (this.type) {
            case 0:
                QualitySubmenuView.f(this.view, i);
                return;
            default:
                QualitySubmenuView.f(this.view, i);
                return;
        }
    }
}
