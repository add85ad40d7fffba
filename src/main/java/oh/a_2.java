/*
 * Declares getLifecycle, which returns a d_2 whose f takes b_2 observers.
 */
package oh;

public interface a_2 {
  d_2 getLifecycle();
}
