/*
 * Single-method callback for the toolbar's back button.
 */
package toolbar;

public interface ToolbarBackListener {
    void onBack();
}
