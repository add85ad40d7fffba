/*
 * A dialog state supplies optional text and whether it can be cancelled.
 */
package app.auth4;

import app.keyboard.TextResolver;

public interface AuthDialogState {
    TextResolver getText();

    boolean isCancellable();
}
