/*
 * Interface whose only method, copy, returns an Object.
 */
package font;

public interface b_2 {
  Object copy();
}
