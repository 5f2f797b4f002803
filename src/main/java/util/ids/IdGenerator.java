package util.ids;

import java.util.Date;
import java.util.HashMap;

/**
 * Creates smaller but sequential unique id's. The ids are encoded into a string representation.
 */
public abstract class IdGenerator {

    /**
     * The 64 symbols mean each digit holds 6 bits.
     */
    public static final char[] digits = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz-_".toCharArray();

    public static final int base = digits.length;

    public static int sequence = 0;

    public static String lastTimeStamp;

    /**
     * Reverse lookup from a symbol to its digit value.
     */
    public static final HashMap<Character, Integer> digitIndex =
            new HashMap<Character,Integer>(base);

    static {
        for (int i = 0; i < base; i++) {
            digitIndex.put(digits[i], i);
        }
    }

    /**
     * Encode a long to String representation
     * @param value - value to be encoded
     * @return String representation of value
     */
    public static String encode(long value) {
        StringBuilder encoded = new StringBuilder();
        do {
            // Expects a non-negative value, since a negative remainder is not a valid array index.
            // For example, 64 encodes as "10" and 0 encodes as "0".
            int digit = (int) (value % base);
            encoded.insert(0, digits[digit]);
            value /= base;
        } while (value > 0);
        return encoded.toString();
    }

    /**
     * Creates sequential id based on the current timestamp and adds
     * a counter if two ids are generated in the same millisecond.
     * @return String representation of a unique id
     */
    public static String nextId() {
        String nextTimeStamp = encode(new Date().getTime());
        String id;
        // The first id in a millisecond has no suffix. Later ids in the same millisecond get ".0",
        // ".1", and so on, and the counter resets when the timestamp changes.
        if (nextTimeStamp.equals(lastTimeStamp)) {
            id = nextTimeStamp + "." + encode(sequence++);
        } else {
            id = nextTimeStamp;
            lastTimeStamp = nextTimeStamp;
            sequence = 0;
        }
        return id;
    }
}
