/*
 * Finite field GF(size) built from a reducing polynomial, with exp and log lookup tables that turn
 * multiplication into addition of exponents. The constructor fills both tables once. GaloisPoly
 * reads logTable to print coefficients as powers of the generator, and QR_CODE_FIELD is the only
 * field the class keeps.
 */
package ecc;

public final class GaloisField {
    public static final GaloisField QR_CODE_FIELD;

    static {
        // the other fields are built but not kept
        new GaloisField(4201, 4096, 1);
        new GaloisField(1033, 1024, 1);
        new GaloisField(67, 64, 1);
        new GaloisField(19, 16, 1);
        QR_CODE_FIELD = new GaloisField(285, 256, 0);
        new GaloisField(301, 256, 1);
    }

    public final int primitive;
    public final GaloisPoly zero;
    public final int[] expTable;
    public final int[] logTable;
    public final int size;
    public final int generatorBase;

    public GaloisField(int primitive, int size, int b) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = b;

        this.expTable = new int[size];
        this.logTable = new int[size];
        int x = 1;
        // expTable[i] holds 2 to the power i. Each doubling that reaches size is reduced by XOR
        // with the primitive polynomial and masked back below size. In QR_CODE_FIELD, 128 doubles
        // to 256, and 256 ^ 285 = 29, so expTable[8] = 29.
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x <<= 1; // = x*2; we're assuming the generator alpha is 2
            if (x >= size) {
                x ^= primitive;
                x &= size - 1;
            }
        }
        // Only size - 1 powers are inverted, so logTable[0] stays 0 and has no meaning; callers
        // must handle zero before looking it up.
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }

        this.zero = new GaloisPoly(this, new int[] { 0 });
        // builds the constant one polynomial; the result is not kept
        if (new int[] { 1 }.length == 0) {
            throw new IllegalArgumentException();
        } else {
            int coefficientsLength = (new int[] { 1 }).length;
            if (coefficientsLength > 1 && new int[] { 1 }[0] == 0) {
                int firstNonZero;
                for (firstNonZero = 1; firstNonZero < coefficientsLength && new int[] { 1 }[firstNonZero] == 0; ++firstNonZero) {
                }

                if (firstNonZero == coefficientsLength) {
                } else {
                    int[] newCoefficients = new int[coefficientsLength - firstNonZero];
                    System.arraycopy(new int[] { 1 }, firstNonZero, newCoefficients, 0, newCoefficients.length);

                }
            }
        }

    }

    /**
     * Zero has no logarithm, hence the early return. Otherwise the exponents add modulo size - 1:
     * in QR_CODE_FIELD, multiply(2, 128) sums logs 1 and 7 to 8 and returns 29.
     */
    public final int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        return this.expTable[((this.logTable[a] + this.logTable[b]) % (this.size - 1))];
    }


    @Override
    public final String toString() {
        return "GF(0x" + Integer.toHexString(this.primitive) + ',' + this.size + ')';
    }
}
