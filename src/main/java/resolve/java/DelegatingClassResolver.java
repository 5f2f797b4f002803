package resolve.java;

public final class DelegatingClassResolver implements ClassResolver {

    /**
     * Must be assigned before resolveClass is called. While it is null, resolveClass never returns
     * normally.
     */
    public io.requery.meta.g_2 resolver;

    @Override
    public kx.c_2 resolveClass(yx.g_2 javaClass) {
        io.requery.meta.g_2 resolver = this.resolver;

        if (resolver == null) {
            jv.c_2.t1("resolver");
            throw null;
        }

        return resolver.o(javaClass);
    }
}
