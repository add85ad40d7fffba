/*
 * Checked exception that carries only a message and no cause.
 */
package font;

public final class i_2 extends Exception {
  public i_2(String message) { super(message); }
}
