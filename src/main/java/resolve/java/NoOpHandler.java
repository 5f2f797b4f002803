package resolve.java;

import kx.a1_2;

import yx.x_2;

public final class NoOpHandler implements LifecycleCallbacks, AnnotationResolver {

    /**
     * Two distinct instances. LazyJavaPackageProvider uses ALTERNATE.
     */
    public static final NoOpHandler DEFAULT = new NoOpHandler();
    public static final NoOpHandler ALTERNATE = new NoOpHandler();

    @Override
    public a1_2 resolveTypeParameter(x_2 typeParameter) {
        jv.c_2.r(typeParameter, "javaTypeParameter");
        // No type parameter is ever resolved here.
        return null;
    }

    @Override
    public void onRelease() {}

    @Override
    public void onStart() {}

    @Override
    public void onStop() {}
}
