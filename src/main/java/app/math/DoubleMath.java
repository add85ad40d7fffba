package app.math;

import app.support.Checks;
import app.support2.BinaryUtils;
import java.math.RoundingMode;

public abstract class DoubleMath {
  public static final int ZERO;

  static {
    ZERO = 0;
    Math.log(2.0);
  }

  /**
   * Returns {@code true} if {@code x} represents a mathematical integer.
   */
  public static boolean isMathematicalInteger(double x) {
    // Integral when no significand bit lies below the binary point. 6.0 has one fractional bit and
    // exponent 2, so true. 2.5 has two and exponent 1, so false.
    return BinaryUtils.isNormalValue(x)
      && (x == 0.0 || 52 - Long.numberOfTrailingZeros(BinaryUtils.toSignificandBits(x)) <= Math.getExponent(x));
  }

  /**
   * Checks if a given double value is a positive power of two.
   */
  public static boolean isPowerOfTwo(double x) {
    if (x <= 0.0 || !BinaryUtils.isNormalValue(x)) {
      return false;
    }
    long significand = BinaryUtils.toSignificandBits(x);
    // A power of two has exactly one significand bit set. 3.0 (1.1 in binary) has two.
    return (significand & (significand - 1)) == 0;
  }

  /**
   * Returns the base-2 logarithm of {@code x}, rounded up.
   */
  public static int ceilLog2(double x) {
    Checks.check("x must be positive and finite", x > 0.0 && BinaryUtils.isNormalValue(x));
    int exponent = Math.getExponent(x);
    // Math.getExponent returns -1023 for subnormals, so only they reach the rescaling below.
    if (exponent >= -1022) {
      boolean increment;
      // With CEILING the result is the exponent, plus one unless x is an exact power of two. 5.0
      // gives 3, and 8.0 gives 3.
      switch (RoundingMode.CEILING) {
        case UNNECESSARY:
          if (!isPowerOfTwo(x)) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
          }
          return exponent;
        case FLOOR:
          increment = false;
          break;
        case CEILING:
          increment = !isPowerOfTwo(x);
          break;
        case DOWN:
          increment = exponent < 0 & !isPowerOfTwo(x);
          break;
        case UP:
          increment = exponent >= 0 & !isPowerOfTwo(x);
          break;
        case HALF_DOWN:
        case HALF_EVEN:
        case HALF_UP:
          // significand scaled into [1, 2)
          double xScaled = Double.longBitsToDouble(Double.doubleToRawLongBits(x)
              & 0xfffffffffffffL | 0x3ff0000000000000L);
          // sqrt(2) is irrational, so log2(x) is never exactly exponent + 0.5.
          increment = (xScaled * xScaled) > 2.0;
          break;
        default:
          throw new AssertionError();
      }
      return increment ? exponent + 1 : exponent;
    }
    // subnormal input: scale by 2^52 and compensate
    return ceilLog2(x * 4.503599627370496E15) - 52;
  }
}
