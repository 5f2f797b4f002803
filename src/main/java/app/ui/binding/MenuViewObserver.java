/*
 * A LiveData observer keeps one MenuView in step with the values pushed to it, and the type value
 * picks which branch reads the incoming object. The incoming object must be of the class that
 * branch casts to, or the cast throws. Types 0 and 1 combine the pushed flag with the other state
 * held on field a to show or hide the view. Types 2 and 3 store a quality label and a string on
 * the view, and types 4 to 6 react to flags and a UiGroup. Any other type rebuilds the submenu
 * entry list from a HashMap and then calls g().
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.ui.views.MenuView;
import com.sydarix.tvaplus.R;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.constraintlayout.widget.ConstraintSet;
import quality.QualityLevel;

public final class MenuViewObserver implements Observer {
    // Selects which handler body runs in onChanged.
    public final int type;
    public final MenuView view;

    public MenuViewObserver(MenuView menuView, int i) {
        this.type = i;
        this.view = menuView;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i2 = this.type;
        // 8 is View.GONE and 0 is View.VISIBLE; the visibility branches use these two values.
        int i3 = 8;
        MenuView menuView = this.view;
        switch (i2) {
            // The view is shown only when the pushed value is not false and activeState is true.
            // For example, a pushed null with activeState true gives VISIBLE, while a pushed true
            // with activeState null gives GONE.
            case 0: {
                Boolean bool = (Boolean) obj;
                Boolean bool2 = (Boolean) menuView.a.activeState.getValue();
                boolean z = bool2 != null ? bool2.booleanValue() : false;
                if (bool != null && !bool.booleanValue()) {
                    menuView.setVisibility(8);
                } else {
                    menuView.setVisibility(z ? 0 : i3);
                }
                return;
            }
            // Here a null pushed value counts as false, but a null controlsState counts as true.
            // So a pushed true with controlsState null gives VISIBLE, and a pushed null always
            // gives GONE.
            case 1: {
                Boolean bool = (Boolean) obj;
                boolean booleanValue = bool != null ? bool.booleanValue() : false;
                Boolean bool2 = (Boolean) menuView.a.controlsState.getValue();
                menuView.setVisibility((bool2 == null || bool2.booleanValue()) && booleanValue ? 0 : i3);
                return;
            }
            // A null level leaves the previous label in x unchanged.
            case 2:
                QualityLevel qualityLevel = (QualityLevel) obj;
                if (qualityLevel != null) {
                    menuView.x = qualityLevel.getLabel();
                }
                return;
            // Unlike type 2, a null string is stored as is, replacing the previous value.
            case 3:
                menuView.y = (String) obj;
                return;
            // The value is unboxed directly, so a null Boolean throws NullPointerException. A
            // false value does nothing.
            case 4:
                if (((Boolean) obj).booleanValue()) {
                    menuView.d();
                    return;
                }
                return;
            // A true value lays out the audio and caption columns side by side. The audio heading
            // sits at the container start and the caption heading at guidelinecenter. Each list is
            // anchored under its heading and given an equal 0.5 weight. Side constants are
            // ConstraintSet values: 3 is TOP, 4 is BOTTOM, 6 is START and 7 is END.
            case 5:
                if (((Boolean) obj).booleanValue()) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) menuView.findViewById(R.id.submenu_audio_captions_fullscreen);
                    ConstraintSet constraintSet = new ConstraintSet();
                    // Both branches start from a clone of the layout as it now stands, so only the
                    // anchors each branch reconnects change.
                    constraintSet.clone(constraintLayout);
                    // The cast to int drops the fraction; for example, an F of 12.7 gives a
                    // 12-pixel margin.
                    int i4 = (int) menuView.F;
                    constraintSet.connect(R.id.menu_submenu_audio_text, 6, R.id.submenu_audio_captions_fullscreen, 6, i4);
                    constraintSet.connect(R.id.menu_submenu_audio_text, 3, menuView.getId(), 3, 0);
                    constraintSet.connect(R.id.submenu_audiotracks_view, 6, menuView.getId(), 6, 0);
                    constraintSet.connect(R.id.submenu_audiotracks_view, 3, R.id.menu_submenu_audio_text, 4, 0);
                    constraintSet.connect(R.id.menu_submenu_caption_text, 6, R.id.guidelinecenter, 6, i4);
                    // The parent must be a non-null View here. A null parent throws
                    // NullPointerException and a non-View parent throws ClassCastException.
                    constraintSet.connect(R.id.menu_submenu_caption_text, 3, ((View) menuView.getParent()).getId(), 3, 0);
                    constraintSet.connect(R.id.submenu_captions_view, 6, R.id.guidelinecenter, 6, 0);
                    constraintSet.connect(R.id.submenu_captions_view, 3, R.id.menu_submenu_caption_text, 4, 0);
                    constraintSet.getConstraint(R.id.submenu_captions_view).layout.horizontalWeight = 0.5f;
                    constraintSet.getConstraint(R.id.submenu_audiotracks_view).layout.horizontalWeight = 0.5f;
                    constraintSet.applyTo(constraintLayout);
                    return;
                }
                // A false value stacks the columns instead. The audio heading and list come first,
                // the caption heading sits under the audio list, and the caption list sits under
                // its heading. Both lists are pinned to the view's start and end with the weights
                // set back to 1.0.
                ConstraintLayout constraintLayout2 = (ConstraintLayout) menuView.findViewById(R.id.submenu_audio_captions_fullscreen);
                ConstraintSet constraintSet2 = new ConstraintSet();
                constraintSet2.clone(constraintLayout2);
                int i5 = (int) menuView.F;
                constraintSet2.connect(R.id.menu_submenu_audio_text, 6, R.id.submenu_audio_captions_fullscreen, 6, i5);
                constraintSet2.connect(R.id.menu_submenu_audio_text, 3, menuView.getId(), 3, 0);
                constraintSet2.connect(R.id.submenu_audiotracks_view, 6, menuView.getId(), 6, 0);
                constraintSet2.connect(R.id.submenu_audiotracks_view, 7, menuView.getId(), 7, 0);
                constraintSet2.connect(R.id.submenu_audiotracks_view, 3, R.id.menu_submenu_audio_text, 4, 0);
                constraintSet2.connect(R.id.menu_submenu_caption_text, 6, R.id.submenu_audio_captions_fullscreen, 6, i5);
                constraintSet2.connect(R.id.menu_submenu_caption_text, 3, R.id.submenu_audiotracks_view, 4, 0);
                constraintSet2.connect(R.id.submenu_captions_view, 6, menuView.getId(), 6, 0);
                constraintSet2.connect(R.id.submenu_captions_view, 7, menuView.getId(), 7, 0);
                constraintSet2.connect(R.id.submenu_captions_view, 3, R.id.menu_submenu_caption_text, 4, 0);
                constraintSet2.getConstraint(R.id.submenu_captions_view).layout.horizontalWeight = 1.0f;
                constraintSet2.getConstraint(R.id.submenu_audiotracks_view).layout.horizontalWeight = 1.0f;
                constraintSet2.applyTo(constraintLayout2);
                return;
            // The pushed UiGroup is compared with four submenu constants. The captions and
            // audio-track submenus both lead to f(). A null or any other group does nothing.
            case 6:
                UiGroup uiGroup = (UiGroup) obj;
                int i6 = MenuView.H;
                menuView.getClass();
                UiGroup uiGroup2 = UiGroup.SETTINGS_QUALITY_SUBMENU;
                if (uiGroup == uiGroup2) {
                    menuView.e();
                }
                UiGroup uiGroup3 = UiGroup.SETTINGS_CAPTIONS_SUBMENU;
                if (uiGroup == uiGroup3) {
                    menuView.f();
                }
                UiGroup uiGroup4 = UiGroup.SETTINGS_AUDIOTRACKS_SUBMENU;
                if (uiGroup == uiGroup4) {
                    menuView.f();
                }
                // This branch repeats MenuClickListener type 0.
                if (uiGroup == UiGroup.SETTINGS_PLAYBACK_SUBMENU) {
                    menuView.c();
                    menuView.o.setText(menuView.D);
                    menuView.f.setActiveState(Boolean.TRUE);
                    return;
                }
                return;
            // Any type not matched above lands here and casts the value to HashMap. The list gets
            // four fixed entries, with playback placed before audio tracks even though it is
            // created last.
            default:
                HashMap hashMap2 = (HashMap) obj;
                // G is reused across updates, so clearing it first keeps the list at four entries
                // instead of growing by four each time.
                ArrayList arrayList2 = menuView.G;
                arrayList2.clear();
                MenuGroupItem menuGroupItem5 = new MenuGroupItem(UiGroup.SETTINGS_QUALITY_SUBMENU);
                MenuGroupItem menuGroupItem6 = new MenuGroupItem(UiGroup.SETTINGS_CAPTIONS_SUBMENU);
                MenuGroupItem menuGroupItem7 = new MenuGroupItem(UiGroup.SETTINGS_AUDIOTRACKS_SUBMENU);
                MenuGroupItem menuGroupItem8 = new MenuGroupItem(UiGroup.SETTINGS_PLAYBACK_SUBMENU);
                arrayList2.add(menuGroupItem5);
                arrayList2.add(menuGroupItem6);
                arrayList2.add(menuGroupItem8);
                arrayList2.add(menuGroupItem7);
                // The map is stored in z before g() is called, so g() runs with the new map in
                // place.
                menuView.z = hashMap2;
                menuView.g();
                return;
        }
    }
}
