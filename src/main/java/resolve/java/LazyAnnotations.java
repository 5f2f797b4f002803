package resolve.java;

import bz.k_2;

import java.util.Iterator;

import kotlin.collections.q_2;
import kotlin.reflect.jvm.internal.impl.builtins.jvm.s_2;
import kotlin.reflect.jvm.internal.impl.storage.t_2;

import resolve.java.a_2;

/**
 * Exposes a Java owner's annotations as an annotations collection, converting each one through
 * annotationCache, which is built once at construction. Lookup by name tries the owner's matching
 * annotation first and otherwise falls back to tx.c_2.a. Iteration maps the owner's annotations
 * through the cache and appends the tx.c_2.a result for ix.q_2.m.
 */
public final class LazyAnnotations implements lx.h_2 {

    public final com.facebook.i_2 context;
    public final yx.d_2 annotationOwner;
    public final boolean fromSource;

    public final t_2 annotationCache;

    public LazyAnnotations(com.facebook.i_2 c, yx.d_2 annotationOwner, boolean fromSource) {
        this.context = c;
        this.annotationOwner = annotationOwner;
        this.fromSource = fromSource;
        // The cache comes from the context's components and the callback s_2(this, 6). Both a()
        // and iterator() read through it.
        this.annotationCache = ((a_2) context.c).a.g(new s_2(this, 6));
    }


    @Override
    public lx.c_2 a(kotlin.reflect.jvm.internal.impl.name.c_2 fqName) {
        jv.c_2.r(fqName, "fqName");
        yx.d_2 annotationOwner = this.annotationOwner;
        yx.a_2 attr = annotationOwner.a(fqName);
        lx.c_2 annotation;
        if (attr != null) {
            // A conversion that yields null falls through to the fallback instead of being
            // returned.
            annotation = (lx.c_2) this.annotationCache.invoke(attr);
            if (annotation != null) {
                return annotation;
            }
        }
        // The fallback is also reached when the owner has no annotation with this name.
        return tx.c_2.a(fqName, annotationOwner, this.context);
    }

    @Override
    public boolean b1(kotlin.reflect.jvm.internal.impl.name.c_2 fqName) {
        // The check is handed to jv.c_2.B0 with this collection.
        return jv.c_2.B0(this, fqName);
    }

    @Override
    public boolean isEmpty() {
        yx.d_2 owner = this.annotationOwner;
        // The answer depends only on the owner's annotation list; the H() call made when the list
        // is empty does not change the result.
        if (owner.getAnnotations().isEmpty()) {
            owner.H();
            return true;
        }
        return false;
    }

    @Override
    public Iterator iterator() {
        yx.d_2 annotationOwner = this.annotationOwner;
        bz.h_2 annotations = k_2.w(q_2.X(annotationOwner.getAnnotations()), this.annotationCache);
        return k_2.p(k_2.A(annotations, tx.c_2.a(ix.q_2.m, annotationOwner, this.context))).iterator();
    }

}
