/*
 * A shared two-argument function that casts both arguments to l, so a non-null value of another
 * type throws, and then always returns Boolean.FALSE.
 */
package app.diff;

import kotlin.jvm.functions.Function2;

import rp.l;

/**
 * Treats any two values as non-matching.
 */
public final class FalseComparator implements Function2 {
   public static final FalseComparator INSTANCE = new FalseComparator();

   @Override
   public final Object invoke(Object first, Object second) {
      l firstValue = (l)first;
      l secondValue = (l)second;
      return Boolean.FALSE;
   }
}
