package resolve.java;

public interface ClassResolver {

    /**
     * DelegatingClassResolver forwards this call to its resolver.
     */
    kx.c_2 resolveClass(yx.g_2 javaClass);

}
