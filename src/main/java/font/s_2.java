package font;

import kotlin.jvm.functions.Function0;

/**
 * Lazily builds the message "Expected X but got Y" from t_2's field b and the stored character, so
 * the text is only made when it is needed.
 */
public final class s_2 implements Function0 {
  public final t_2 a; public final char b;

  public s_2(t_2 a, char b) {
    this.a = a;
    this.b = b;
  }

  @Override
  public final Object invoke() {
    return "Expected " + a.b + " but got " + b;
  }
}
