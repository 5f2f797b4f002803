/*
 * Polynomial over a GaloisField, stored with the highest-degree coefficient first. The constructor
 * strips leading zeros so the array length always gives the degree. addOrSubtract combines two
 * polynomials over the same field by XOR, and toString writes the terms as powers of the field
 * generator using the field's logTable.
 */
package ecc;

public final class GaloisPoly {
    public final GaloisField field;
    /**
     * Index 0 is the highest degree. After construction it is nonzero unless the polynomial is the
     * single-element zero {0}.
     */
    public final int[] coefficients;

    public GaloisPoly(GaloisField field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        } else {
            this.field = field;
            int coefficientsLength = coefficients.length;
            int firstNonZero;
            // Leading zeros are stripped: {0, 0, 5, 1} becomes {5, 1}, and an all-zero array of
            // any length collapses to {0}. An empty array is rejected above.
            if ( coefficientsLength > 1 && coefficients[0] == 0) {
                for (firstNonZero = 1; firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0; ++firstNonZero) {
                }
                if (firstNonZero == coefficientsLength) {
                    this.coefficients = new int[] { 0 };
                } else {
                    this.coefficients = new int[coefficientsLength - firstNonZero];
                    System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
                }
            } else {
                // With no leading zeros the caller's array is kept as it is, so later changes to
                // that array show through this polynomial.
                this.coefficients = coefficients;
            }

        }
    }

    public final GaloisPoly addOrSubtract(GaloisPoly other) {
        // GaloisField does not override equals, so both polynomials must share the same field
        // instance, not just equal parameters.
        if (!this.field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        } else if (this.isZero()) {
            return other;
        } else if (other.isZero()) {
            return this;
        } else {
            int[] smallerCoefficients = this.coefficients;
            int[] largerCoefficients = other.coefficients;
            if (smallerCoefficients.length > largerCoefficients.length) {
                int[] temp = smallerCoefficients;
                smallerCoefficients = largerCoefficients;
                largerCoefficients = temp;
            }

            int[] sumDiff = new int[largerCoefficients.length];
            // The arrays are aligned at their low-degree ends, and the extra high-degree terms of
            // the longer one are copied unchanged.
            int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
            System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);

            // Addition and subtraction are both XOR here. For {1, 2, 3} and {5, 6}, lengthDiff is
            // 1 and the result is {1, 2 ^ 5, 3 ^ 6} = {1, 7, 5}. If the top terms cancel, the
            // constructor strips the zeros they leave.
            for (int i = lengthDiff; i < largerCoefficients.length; ++i) {
                sumDiff[i] = smallerCoefficients[i - lengthDiff] ^ largerCoefficients[i];
            }

            return new GaloisPoly(this.field, sumDiff);
        }
    }

    public final boolean isZero() {
        // This relies on the constructor's normalization: only the zero polynomial can have a zero
        // leading coefficient.
        return this.coefficients[0] == 0;
    }

    public final int getDegree() {
        return this.coefficients.length - 1;
    }

    @Override
    public final String toString() {
        if (this.isZero()) {
            return "0";
        } else {
            StringBuilder result = new StringBuilder(this.getDegree() * 8);

            for (int degree = this.getDegree(); degree >= 0; --degree) {
                // Degree counts down from the top and maps to array index length - 1 - degree.
                int coefficient = this.coefficients[this.coefficients.length - 1 - degree];
                if (coefficient != 0) {
                    if (coefficient < 0) {
                        if (degree == this.getDegree()) {
                            result.append("-");
                        } else {
                            result.append(" - ");
                        }
                        coefficient = -coefficient;
                    } else if (result.length() > 0) {
                        result.append(" + ");
                    }

                    // A coefficient of 1 is left implicit except on the constant term. Other
                    // coefficients print as a, as a^k, or as 1 when their logarithm is 0. In
                    // QR_CODE_FIELD, {1, 0, 2} prints as x^2 + a.
                    if (degree == 0 || coefficient != 1) {
                        if (coefficient == 0) {
                            throw new IllegalArgumentException();
                        }

                        int alphaPower = this.field.logTable[coefficient];
                        if (alphaPower == 0) {
                            result.append('1');
                        } else if (alphaPower == 1) {
                            result.append('a');
                        } else {
                            result.append("a^");
                            result.append(alphaPower);
                        }
                    }

                    if (degree != 0) {
                        if (degree == 1) {
                            result.append('x');
                        } else {
                            result.append("x^");
                            result.append(degree);
                        }
                    }
                }
            }

            return result.toString();
        }
    }
}
