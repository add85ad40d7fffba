/*
 * Single-method callback that receives a selected position as an int index.
 */
package app.ui.navigation;

public interface SelectionListener {
    void onIndexSelected(int i);
}
