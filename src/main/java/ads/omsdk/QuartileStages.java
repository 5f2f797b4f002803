package ads.omsdk;

/**
 * The progress stages of an ad that OmsdkAdController tells apart, in order (stage 1 to 5 of its
 * quartile count); StateIndexMap sizes its table by them.
 */
public enum QuartileStages {
    NOT_STARTED, STARTED, FIRST_QUARTILE, MIDPOINT, THIRD_QUARTILE;

    public static final QuartileStages[] VALUES = values();
}
