/*
 * Stateless screen event, exposed as one shared instance.
 */
package app.ui.screens4;

public final class ClickUiEvent implements ScreenEvent2 {
    public static final ClickUiEvent instance = new ClickUiEvent();
}
