/*
 * Singleton supplier of the message used when input is left unconsumed.
 */
package font;

import kotlin.jvm.functions.Function0;

public final class l implements Function0 {
  public static final l a = new l();
  @Override public final Object invoke() { return "There is more input to consume"; }
}
