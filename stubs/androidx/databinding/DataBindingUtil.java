// Stand-in for androidx.databinding.DataBindingUtil (the data binding runtime is not served):
// inflates a layout and builds its binding through the app's DataBinderMapperImpl.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sydarix.tvaplus.R;

public class DataBindingUtil {
    private static DataBinderMapper sMapper;

    private static synchronized DataBinderMapper mapper() {
        if (sMapper == null) sMapper = new DataBinderMapperImpl();
        return sMapper;
    }

    private DataBindingUtil() {
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        final boolean useChildren = parent != null && attachToParent;
        final int startChildren = useChildren ? parent.getChildCount() : 0;
        final View view = inflater.inflate(layoutId, parent, attachToParent);
        if (useChildren) {
            final int added = parent.getChildCount() - startChildren;
            if (added == 1) return bind(null, parent.getChildAt(startChildren), layoutId);
            final View[] children = new View[added];
            for (int i = 0; i < added; i++) children[i] = parent.getChildAt(i + startChildren);
            return bind(null, children, layoutId);
        }
        return bind(null, view, layoutId);
    }

    /** Sets the activity's content to the inflated layout and returns its binding. */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        final int count = content.getChildCount();
        if (count == 1) return bind(null, content.getChildAt(0), layoutId);
        final View[] children = new View[count];
        for (int i = 0; i < count; i++) children[i] = content.getChildAt(i);
        return bind(null, children, layoutId);
    }

    /** The binding already built for this root, or a new one for the layout its tag names. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root) {
        T binding = getBinding(root);
        if (binding != null) return binding;
        Object tag = root.getTag();
        if (!(tag instanceof String)) throw new IllegalArgumentException("View is not a binding layout");
        String name = (String) tag;
        // The layout id comes from resources, by the name between the first slash and the last
        // underscore (layout/main_0 gives main); the library instead asks its mapper's getLayoutId
        // for the whole tag.
        int slash = name.indexOf('/');
        int end = name.lastIndexOf('_');
        if (slash < 0 || end <= slash) throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
        int layoutId = root.getResources().getIdentifier(name.substring(slash + 1, end), "layout", root.getContext().getPackageName());
        if (layoutId == 0) throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
        return (T) mapper().getDataBinder(null, root, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
        T existing = getBinding(root);
        if (existing != null) return existing;
        return (T) mapper().getDataBinder(component, root, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent component, View[] roots, int layoutId) {
        return (T) mapper().getDataBinder(component, roots, layoutId);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        return view == null ? null : (T) view.getTag(R.id.dataBinding);
    }
}
