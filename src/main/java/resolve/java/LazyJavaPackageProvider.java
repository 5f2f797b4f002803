/*
 * Supplies package fragments for Java packages on request. A name is looked up through
 * components.c's b.b, and only when a Java package is found is a fragment obtained from
 * packageFragments using a factory tied to this provider. Every lookup method goes through
 * findPackageFragment, so a missing package gives an empty list, adds nothing to the caller's
 * list, or yields an empty collection.
 */
package resolve.java;

import dw.r_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.q_2;

import kx.l0_2;

import qx.d0_2;

import resolve.java.a_2;

import vw.l_2;

import ww.p_2;

public final class LazyJavaPackageProvider implements l0_2 {

    public final com.facebook.i_2 components;
    public final kotlin.reflect.jvm.internal.impl.storage.a_2 packageFragments;

    public LazyJavaPackageProvider(a_2 components) {
        // The child context wraps the given components with NoOpHandler.ALTERNATE and r_2.d(), and
        // packageFragments is taken from that context.
        this.components = new com.facebook.i_2(components, NoOpHandler.ALTERNATE, r_2.d());
        this.packageFragments = this.components.m().a();
    }


    @Override
    public List a(kotlin.reflect.jvm.internal.impl.name.c_2 fqName) {
        jv.c_2.r(fqName, "fqName");
        return q_2.n(findPackageFragment(fqName));
    }

    @Override
    public void b(kotlin.reflect.jvm.internal.impl.name.c_2 fqName, ArrayList packageFragments) {
        jv.c_2.r(fqName, "fqName");
        // Adds to the caller's list passed in, rather than returning a new one.
        p_2.c(packageFragments, findPackageFragment(fqName));
    }

    @Override
    public Collection t(kotlin.reflect.jvm.internal.impl.name.c_2 fqName, l_2 nameFilter) {
        jv.c_2.r(fqName, "fqName");
        jv.c_2.r(nameFilter, "nameFilter");
        vx.r_2 findPackageFragment = findPackageFragment(fqName);
        // The fragment's l is invoked to produce the list. A missing fragment and a null list both
        // fall back to q_2.j().
        List list = findPackageFragment != null ? (List)findPackageFragment.l.invoke() : null;
        return (Collection)(list == null ? q_2.j() : list);
    }

    @Override
    public boolean c(kotlin.reflect.jvm.internal.impl.name.c_2 fqName) {
        jv.c_2.r(fqName, "fqName");
        // Returns true exactly when findPackageFragment would return null at its first check.
        return ((a_2)components.c).b.b(fqName) == null;
    }

    public final vx.r_2 findPackageFragment(kotlin.reflect.jvm.internal.impl.name.c_2 fqName) {
        d0_2 javaPackage = ((a_2)components.c).b.b(fqName);
        if (javaPackage == null) {
            return null;
        }

        // The factory captures this provider and the found package, and packageFragments.a
        // receives it together with fqName.
        kotlin.reflect.jvm.internal.impl.builtins.jvm.g_2 factory = new kotlin.reflect.jvm.internal.impl.builtins.jvm.g_2(9, this, javaPackage);
        return (vx.r_2) packageFragments.a(fqName, factory);
    }

    @Override
    public String toString() {
        // The module shown is components.c's o.
        return "LazyJavaPackageFragmentProvider of module " + ((a_2)components.c).o;
    }
}
