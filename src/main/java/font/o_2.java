/*
 * Contract that reads input at a position, given a state object.
 */
package font;

public interface o_2 {
  Object a(b_2 state, CharSequence input, int position);
}
