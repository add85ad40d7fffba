package toggles;

import address.ui.SimpleObjectProvider;
import app.di5.Provider2;

/**
 * The graph's no-dependency bindings for settings and feature toggles, from the merged
 * no-argument factory's cases.
 */
public final class ToggleDefaults {
    /** The build facts the affiliation repository reads (DependencyFactory 14): BuildProvider. */
    public static final Provider2 DEFAULT_STATE = new SimpleObjectProvider(16);
    /** The theme the feature toggle source reads (DependencyFactory 18): ThemeHolder. */
    public static final Provider2 DEFAULT_TOGGLES = new SimpleObjectProvider(17);

    private ToggleDefaults() {
    }
}
