/*
 * A LiveData observer keeps a QualitySubmenuView radio group in step with pushed values, chosen by
 * the type value. Types 0 and 1 show or hide it from the pushed flag together with the other state
 * on d. Type 2 rebuilds the options from a list of levels, and any other type checks the button
 * that c maps to the pushed QualityLevel. Both of the last two branches finish by attaching a new
 * QualityCheckedListener, so user choices reach QualitySubmenuView.f.
 */
package app.ui.binding;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.QualitySubmenuView;

import java.util.List;

import quality.QualityLevel;

public final class QualitySubmenuObserver implements Observer {
    // Selects which handler body runs in onChanged.
    public final int type;
    public final QualitySubmenuView view;

    public QualitySubmenuObserver(QualitySubmenuView qualitySubmenuView, int i) {
        this.type = i;
        this.view = qualitySubmenuView;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.type;
        int i2 = 8;
        QualitySubmenuView qualitySubmenuView = this.view;
        switch (i) {
            // A pushed null with activeState true gives VISIBLE; a pushed false always gives GONE.
            case 0: {
                Boolean bool = (Boolean) obj;
                Boolean bool2 = (Boolean) qualitySubmenuView.d.activeState.getValue();
                boolean z = bool2 != null ? bool2.booleanValue() : false;
                if (bool != null && !bool.booleanValue()) {
                    qualitySubmenuView.setVisibility(8);
                } else {
                    qualitySubmenuView.setVisibility(z ? 0 : i2);
                }
                return;
            }
            // A null pushed value hides the view, while a null controlsState counts as true.
            case 1: {
                Boolean bool = (Boolean) obj;
                boolean booleanValue = bool != null ? bool.booleanValue() : false;
                Boolean bool2 = (Boolean) qualitySubmenuView.d.controlsState.getValue();
                qualitySubmenuView.setVisibility((bool2 == null || bool2.booleanValue()) && booleanValue ? 0 : i2);
                return;
            }
            // A null list calls e() and leaves the current listener as it is. A non-null list is
            // built with d.selectedLevel's current value, then gets a fresh listener of type 1.
            case 2:
                List list = (List) obj;
                if (list == null) {
                    qualitySubmenuView.e();
                    return;
                } else {
                    qualitySubmenuView.c(qualitySubmenuView.d.selectedLevel.getValue(), list);
                    qualitySubmenuView.setOnCheckedChangeListener(new QualityCheckedListener(qualitySubmenuView, 1));
                    return;
                }
            // The listener is removed while checking, so a selection coming from the model does
            // not reach QualitySubmenuView.f. A level missing from c clears every check, and a new
            // type 0 listener is attached afterwards.
            default:
                QualityLevel qualityLevel = (QualityLevel) obj;
                qualitySubmenuView.setOnCheckedChangeListener(null);
                Object obj2 = qualitySubmenuView.c.get(qualityLevel);
                if (qualityLevel != null && obj2 != null) {
                    qualitySubmenuView.check(((Integer) obj2).intValue());
                } else {
                    qualitySubmenuView.clearCheck();
                }
                qualitySubmenuView.setOnCheckedChangeListener(new QualityCheckedListener(qualitySubmenuView, 0));
                return;
        }
    }
}
