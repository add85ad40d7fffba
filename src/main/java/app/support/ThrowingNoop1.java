/*
 * Handler2 singleton whose accept never returns normally: it throws what k_2.j gives for the first
 * argument and ignores the second. Loading the class passes a chain of k_2.o and k_2.h calls on
 * TargetType, starting at Slot(1) and taking 2 and 3, to CopyHelpers.freezeCopy.
 */
package app.support;

import com.appsflyer.internal.k_2;
import data.encoding.Handler2;

public final class ThrowingNoop1 implements Handler2 {
  public static final ThrowingNoop1 INSTANCE = new ThrowingNoop1();

  static {
    CopyHelpers.freezeCopy(k_2.o(TargetType.class,
        k_2.h(k_2.o(TargetType.class,
        k_2.h(k_2.o(TargetType.class, new Slot(1)), 2)), 3)));
  }

  @Override
  public final void accept(Object first, Object second) {
    throw k_2.j(first);
  }
}
