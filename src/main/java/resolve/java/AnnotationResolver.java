package resolve.java;

import kx.a1_2;

import yx.x_2;

public interface AnnotationResolver {

    /**
     * Callers must accept null, because NoOpHandler always returns it.
     */
    a1_2 resolveTypeParameter(x_2 typeParameter);

}
