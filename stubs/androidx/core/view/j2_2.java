package androidx.core.view;

import android.view.View;

/**
 * Stand-in for a class the app's shrinker made (not served anywhere): the callbacks of a view
 * animation that its utility class answers, on a view and once the animation is done.
 */
public interface j2_2 {
    void c(View view);

    void g();
}
