/*
 * Stateless screen effect, a UiEvent, exposed as one shared instance.
 */
package app.ui.screens4;

public final class ObjectUiEvent implements ScreenEffect {
    public static final ObjectUiEvent instance = new ObjectUiEvent();
}
