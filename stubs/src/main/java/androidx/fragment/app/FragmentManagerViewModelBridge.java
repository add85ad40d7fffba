package androidx.fragment.app;

import androidx.lifecycle.ViewModel;

/**
 * Bridge: exposes the package-private constructor of androidx.fragment's FragmentManagerViewModel,
 * which app.ui.binding.ScreenViewModelFactory's kind 13 (the fragment manager's own view model
 * factory, merged into it) builds.
 */
public final class FragmentManagerViewModelBridge {
    private FragmentManagerViewModelBridge() {
    }

    public static ViewModel newInstance(boolean stateAutomaticallySaved) {
        return new FragmentManagerViewModel(stateAutomaticallySaved);
    }
}
