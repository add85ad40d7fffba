/*
 * Wraps one BottomSheetRenderingBuilder reference that is fixed at construction and exposed as a
 * final field.
 */
package app.elbetra;

import app.results.BottomSheetRenderingBuilder;

public final class NavigatorHolder {
    public final BottomSheetRenderingBuilder navigator;

    public NavigatorHolder(BottomSheetRenderingBuilder navigator) {
        this.navigator = navigator;
    }
}
