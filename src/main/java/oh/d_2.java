/*
 * Declares one method, f, that takes a b_2 parameter named observer.
 */
package oh;

public interface d_2 {
  void f(b_2 observer);
}
