/*
 * ContinueButtonLambda casts the component's listener to this type.
 */
package app.events11;

public interface ContinueView {

    void onContinueClicked();

    void showError(String message);
}
