/*
 * Owns an instance-keeper dispatcher for the ViewModel's lifetime and destroys it in onCleared, so
 * what it retains ends with the ViewModel.
 */
package app.viewmodel;

import com.arkivanov.essenty.instancekeeper.InstanceKeeperDispatcher;

import androidx.lifecycle.ViewModel;

public final class ScopedViewModel extends ViewModel {
    public InstanceKeeperDispatcher resources = com.arkivanov.essenty.instancekeeper.InstanceKeeperDispatcherKt.InstanceKeeperDispatcher();

    @Override
    public final void onCleared() {
        this.resources.destroy();
    }
}
