// Bridge: the call form `FragmentManagerViewModel(stateAutomaticallySaved)` for callers outside
// androidx.fragment.app (the class's constructor is package-private there); it builds the view model
// through FragmentManagerViewModelBridge.
package androidx.fragment.app

import androidx.lifecycle.ViewModel

fun FragmentManagerViewModel(stateAutomaticallySaved: Boolean): ViewModel =
    FragmentManagerViewModelBridge.newInstance(stateAutomaticallySaved)
