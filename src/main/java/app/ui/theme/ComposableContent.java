package app.ui.theme;

import M0.o_2;

public interface ComposableContent {
    /**
     * The second argument is the caller's $changed value, as ContentSlot uses it.
     */
    void render(o_2 composer, int i);
}
