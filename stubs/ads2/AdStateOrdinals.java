package ads2;

/**
 * Stand-in for a switch table the app's shrinker made (not served anywhere): the case each ad
 * loading state (1 idle, 2 loading, 3 done) takes.
 */
public final class AdStateOrdinals {
    public static final int[] ordinals = {1, 2, 3};

    private AdStateOrdinals() {
    }
}
