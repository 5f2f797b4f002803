package app.media.ui;

import java.util.function.Predicate;

import vw.l_2;

public final class FilterPredicate implements Predicate {
    public final l_2 function;

    public FilterPredicate(l_2 function) {
        this.function = function;
    }

    @Override
    public final boolean test(Object o) {
        return ContentAdapter.testPredicate(o, function);
    }
}
