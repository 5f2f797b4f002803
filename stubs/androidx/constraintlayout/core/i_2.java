package androidx.constraintlayout.core;

import java.util.Comparator;

import io.requery.meta.Attribute;

/**
 * Stand-in for a class the app's shrinker made (not served anywhere): the comparator that orders
 * the columns a schema update adds, plain columns before foreign keys, so that a key is added after
 * the columns it may name.
 */
public final class i_2 implements Comparator<Attribute> {
    public final Object owner;
    public final int kind;

    public i_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public int compare(Attribute a, Attribute b) {
        return Boolean.compare(a.isForeignKey(), b.isForeignKey());
    }
}
