/*
 * Callbacks for a screen that reports errors and continue taps.
 */
package app.events11;

public interface ContinueListener {
    void showError(String msg);

    void onContinueClicked();
}
