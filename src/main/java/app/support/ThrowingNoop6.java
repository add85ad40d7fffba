/*
 * Handler2 singleton whose accept never returns normally: it throws what k_2.j gives for the first
 * argument and ignores the second. Loading the class hands CopyHelpers.freezeCopy the deepest
 * chain here, nine levels of k_2.o and k_2.h calls on TargetType, starting at Slot(1) and taking 2
 * through 9, and discards the result.
 */
package app.support;

import com.appsflyer.internal.k_2;
import data.encoding.Handler2;

public final class ThrowingNoop6 implements Handler2 {
  public static final ThrowingNoop6 INSTANCE = new ThrowingNoop6();

  static {
    CopyHelpers.freezeCopy(k_2.o(TargetType.class,
        k_2.h(k_2.o(TargetType.class,
        k_2.h(k_2.o(TargetType.class,
        k_2.h(k_2.o(TargetType.class,
        k_2.h(k_2.o(TargetType.class,
        k_2.h(k_2.o(TargetType.class,
        k_2.h(k_2.o(TargetType.class,
        k_2.h(k_2.o(TargetType.class,
        k_2.h(k_2.o(TargetType.class, new Slot(1)), 2)), 3)), 4)), 5)), 6)), 7)),
        8)), 9)));
  }

  @Override
  public final void accept(Object first, Object second) {
    throw k_2.j(first);
  }
}
