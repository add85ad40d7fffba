package app.ui.theme;

import androidx.compose.runtime.Composer;

public interface ComposableContent {
    /**
     * The second argument is the caller's $changed value, as ContentSlot uses it.
     */
    void render(Composer composer, int i);
}
