/*
 * Handler2 singleton whose accept throws what k_2.j gives for the first argument. Loading the
 * class passes a two-level TargetType chain, starting at Slot(1) and taking 2, to
 * CopyHelpers.freezeCopy.
 */
package app.support;

import com.appsflyer.internal.k_2;
import data.encoding.Handler2;

public final class ThrowingNoop5 implements Handler2 {
  public static final ThrowingNoop5 INSTANCE = new ThrowingNoop5();

  static {
    CopyHelpers.freezeCopy(k_2.o(TargetType.class,
        k_2.h(k_2.o(TargetType.class, new Slot(1)), 2)));
  }

  @Override
  public final void accept(Object first, Object second) {
    throw k_2.j(first);
  }
}
