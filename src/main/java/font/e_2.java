/*
 * Singleton error whose message says an Int value was expected.
 */
package font;

public final class e_2 implements f_2 {
  public static final e_2 a = new e_2();
  @Override
  public final String e() { return "expected an Int value"; }
}
