/*
 * Represents a polynomial over a GaloisField as coefficients ordered from the highest degree down
 * to the constant term. It supports addition, scaling by a monomial and printing in powers of the
 * generator. Results are built through the constructor, which trims leading zeros so that
 * coefficients[0] is nonzero unless the polynomial is zero; isZero and getDegree depend on that.
 * Polynomials from different fields cannot be added.
 */
package app.ecc;

public final class GaloisPoly {
    public final GaloisField field;
    /**
     * When there is no leading zero, the constructor keeps the caller's array itself rather than a
     * copy.
     */
    public final int[] coefficients;

    // Leading zero coefficients are stripped; an all-zero input becomes the zero polynomial.
    public GaloisPoly(final GaloisField field, final int[] coefficients) {
        // An empty array has no constant term, so it is rejected instead of becoming zero.
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        final int coefficientsLength = coefficients.length;
        if (coefficientsLength > 1 && coefficients[0] == 0) {
            int firstNonZero;
            for (firstNonZero = 1; firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0; ++firstNonZero) {
            }
            if (firstNonZero == coefficientsLength) {
                this.coefficients = new int[]{0};
            } else {
                // Example: {0, 0, 5, 7} gives firstNonZero 2 and keeps {5, 7}, which has degree 1.
                System.arraycopy(coefficients, firstNonZero, this.coefficients = new int[coefficientsLength - firstNonZero], 0, this.coefficients.length);
            }
        } else {
            // A single element, even 0, or a nonzero lead is kept as is; {0} is the zero
            // polynomial.
            this.coefficients = coefficients;
        }
    }

    public GaloisPoly addOrSubtract(final GaloisPoly other) {
        if (!this.field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        // With one operand zero, the other operand object itself is returned, not a copy.
        if (this.isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }
        int[] smallerCoefficients = this.coefficients;
        int[] largerCoefficients = other.coefficients;
        if (smallerCoefficients.length > largerCoefficients.length) {
            final int[] temp = smallerCoefficients;
            smallerCoefficients = largerCoefficients;
            largerCoefficients = temp;
        }
        final int[] sumDiff = new int[largerCoefficients.length];
        final int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
        // Leading terms found only in the longer polynomial are copied unchanged. The rest are
        // aligned at the constant term and combined with XOR, because addition and subtraction
        // coincide in a binary field. Example: {1, 2, 3} plus {4, 5} gives {1, 6, 6}.
        System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);
        for (int i = lengthDiff; i < largerCoefficients.length; ++i) {
            sumDiff[i] = (smallerCoefficients[i - lengthDiff] ^ largerCoefficients[i]);
        }
        // The constructor trims any leading zeros the XOR produced; adding a polynomial to itself
        // gives {0}.
        return new GaloisPoly(this.field, sumDiff);
    }

    public int getCoefficient(final int degree) {
        // Degree is counted from the end of the array. A degree above getDegree or below 0 throws
        // ArrayIndexOutOfBoundsException.
        return this.coefficients[this.coefficients.length - 1 - degree];
    }

    public int getDegree() {
        return this.coefficients.length - 1;
    }

    public boolean isZero() {
        // Relies on the constructor's trimming: only the zero polynomial starts with 0.
        return this.coefficients[0] == 0;
    }

    public GaloisPoly multiplyByMonomial(final int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return this.field.zero;
        }
        final int size = this.coefficients.length;
        // The extra degree slots stay zero at the low end, shifting every term up. Example: {1, 2}
        // with degree 2 and coefficient 1 gives {1, 2, 0, 0}.
        final int[] product = new int[size + degree];
        for (int i = 0; i < size; ++i) {
            product[i] = this.field.multiply(this.coefficients[i], coefficient);
        }
        return new GaloisPoly(this.field, product);
    }

    @Override
    public String toString() {
        // Prints terms from the highest degree down. Each nonzero coefficient is written as a
        // power of the generator a through logTable, and a coefficient of 1 is omitted except on
        // the constant term. In FIELD_16, {1, 3} prints as x + a^4.
        final StringBuilder result = new StringBuilder(this.getDegree() * 8);
        for (int degree = this.getDegree(); degree >= 0; --degree) {
            int coefficient = this.getCoefficient(degree);
            if (coefficient != 0) {
                if (coefficient < 0) {
                    result.append(" - ");
                    coefficient = -coefficient;
                } else if (result.length() > 0) {
                    result.append(" + ");
                }
                if (degree == 0 || coefficient != 1) {
                    if (coefficient == 0) {
                        throw new IllegalArgumentException();
                    }
                    final int alphaPower = this.field.logTable[coefficient];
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
