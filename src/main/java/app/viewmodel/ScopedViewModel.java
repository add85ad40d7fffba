package app.viewmodel;

import app.cache.ComponentCache;

import androidx.lifecycle.ViewModel;

public final class ScopedViewModel extends ViewModel {
    public ComponentCache resources = new ComponentCache(1);

    @Override
    public final void onCleared() {
        this.resources.clear();
    }
}
