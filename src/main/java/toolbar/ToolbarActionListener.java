/*
 * Single-method callback for the toolbar's action button.
 */
package toolbar;

public interface ToolbarActionListener {
    void onAction();
}
