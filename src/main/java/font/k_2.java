package font;

import java.util.Comparator;

public final class k_2 implements Comparator {
  // Reverse order: the second item is compared against the first
  @Override
  public final int compare(Object a, Object b) {
    // Casts both items to h_2, so any other element type throws ClassCastException.
    return Ro.a_2.a(((h_2) b).a, ((h_2) a).a);
  }
}
