/*
 * A saved-state factory whose kind picks which view model is built from the SavedStateHandle: kind
 * 0 builds a VelveLorViewModel, and any other kind builds a SavedStateViewModel.
 */
package app.velvelor

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import u4.SavedStateViewModel

class ViewModelFactory(owner: K4.g_2, defaultArgs: Bundle?, val kind: Int):
    AbstractSavedStateViewModelFactory(owner, defaultArgs )  {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        val viewModel: ViewModel= when(kind){
            0-> VelveLorViewModel(handle )
            else -> SavedStateViewModel(handle)
        }
        // The cast is unchecked under erasure, and modelClass plays no part in the choice.
        return viewModel as T
    }
}
