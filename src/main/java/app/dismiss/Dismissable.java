/*
 * Single-method contract for anything that can be dismissed.
 */
package app.dismiss;

public interface Dismissable {
   void dismiss();
}
