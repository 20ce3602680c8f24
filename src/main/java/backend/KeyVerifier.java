/*
 * Rejects an elliptic-curve point that is not a finite point on the given prime-field curve by
 * throwing GeneralSecurityException, and returns normally otherwise.
 */
package backend;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.spec.ECFieldFp;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;

public final class KeyVerifier {

    private KeyVerifier() {}

    /**
     * Throws unless point lies on curve, a curve over a prime field: y^2 = x^3 + ax + b mod p,
     * with both coordinates in [0, p).
     */
    public static void checkPoint(ECPoint point, EllipticCurve curve) throws GeneralSecurityException {
        if (!(curve.getField() instanceof ECFieldFp)) {
            throw new GeneralSecurityException("Only curves over prime fields are supported");
        }
        BigInteger p = ((ECFieldFp) curve.getField()).getP();
        BigInteger x = point.getAffineX();
        BigInteger y = point.getAffineY();
        // Null affine coordinates mark ECPoint.POINT_INFINITY, which has no x or y to test.
        if (x == null || y == null) {
            throw new GeneralSecurityException("Point is at infinity");
        }
        // Without this check, a coordinate such as x + p would still satisfy the equation below,
        // which is reduced mod p.
        if (x.signum() < 0 || x.compareTo(p) >= 0 || y.signum() < 0 || y.compareTo(p) >= 0) {
            throw new GeneralSecurityException("Point is out of range");
        }
        BigInteger left = y.multiply(y).mod(p);
        // This is x^3 + ax + b in Horner form; e.g. p = 7, a = 0, b = 3, point (1, 2): left is 4
        // and right is 4, so the point passes.
        BigInteger right = x.multiply(x).add(curve.getA()).multiply(x).add(curve.getB()).mod(p);
        if (!left.equals(right)) {
            throw new GeneralSecurityException("Point is not on the curve");
        }
    }
}
