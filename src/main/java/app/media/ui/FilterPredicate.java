/*
 * Wraps a Kotlin Function1 as a raw java.util.function.Predicate, and each test call hands the
 * element and the function to ContentAdapter.testPredicate.
 */
package app.media.ui;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class FilterPredicate implements Predicate {
    public final Function1 function;

    public FilterPredicate(Function1 function) {
        this.function = function;
    }

    @Override
    public final boolean test(Object o) {
        return ContentAdapter.testPredicate(o, function);
    }
}
