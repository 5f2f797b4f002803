/*
 * Provides a named callable for two Kotlin type checks, selected by the kind value: a strict
 * supertype test and a type equality test. Callers reach the checks through W0, which casts both
 * arguments and calls D. B, getName and t report the matching signature, name and class for the
 * same kind.
 */
package kotlin.reflect.jvm.internal.impl.types.checker;

import kotlin.reflect.f_2;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import jv.c_2;
import vw.p_2;
import ww.i0_2;

public final class x_2 extends ww.n_2 implements p_2 {
    // 0 stands for the isStrictSupertype reference, anything else for equalTypes
    public final int k;

    public x_2(Object receiver, int kind) {
        super(2, receiver);
        this.k = kind;
    }

    @Override
    public final String B() {
        switch (k) {
            case 0:
                return "isStrictSupertype(Lorg/jetbrains/kotlin/types/KotlinType;Lorg/jetbrains/kotlin/types/KotlinType;)Z";
            default:
                return "equalTypes(Lorg/jetbrains/kotlin/types/KotlinType;Lorg/jetbrains/kotlin/types/KotlinType;)Z";
        }
    }

    public final Boolean D(KotlinType first, KotlinType second) {
        switch (k) {
            case 0:
                {
                    c_2.r(first, "p0");
                    c_2.r(second, "p1");
                    ((y_2) this.c).getClass();
                    n_2.b.getClass();
                    o_2 checker = m_2.b;
                    // Strictness comes from the reverse check: if d holds both ways, as for two
                    // equal types, the result is false.
                    return checker.d(first, second) && !checker.d(second, first);
                }
            default:
                c_2.r(first, "p0");
                c_2.r(second, "p1");
                // Here c must hold an o_2, just as kind 0 needs a y_2; any other object makes the
                // cast throw ClassCastException.
                return ((o_2) this.c).b(first, second);
        }
    }

    @Override
    public final Object W0(Object first, Object second) {
        switch (k) {
            case 0:
                return D((KotlinType) first, (KotlinType) second);
            default:
                return D((KotlinType) first, (KotlinType) second);
        }
    }

    @Override
    public final String getName() {
        switch (k) {
            case 0:
                return "isStrictSupertype";
            default:
                return "equalTypes";
        }
    }

    @Override
    public final f_2 t() {
        switch (k) {
            case 0:
                return i0_2.a.b(y_2.class);
            default:
                return i0_2.a.b(o_2.class);
        }
    }
}
