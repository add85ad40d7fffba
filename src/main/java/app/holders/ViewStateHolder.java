package app.holders;

import app.view.ViewState;

/**
 * Hands a screen the providers it builds its view model from (the buy success screen reads them
 * as palette).
 */
public final class ViewStateHolder {
    public final ViewState palette;

    public ViewStateHolder(ViewState palette) {
        this.palette = palette;
    }
}
