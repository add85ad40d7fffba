/*
 * Stateless screen event, exposed as one shared instance.
 */
package app.ui.screens4;

public final class RefreshUiEvent implements ScreenEvent2 {
    public static final RefreshUiEvent instance = new RefreshUiEvent();
}
