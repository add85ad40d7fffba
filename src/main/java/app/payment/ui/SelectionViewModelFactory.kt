/*
 * Builds SelectionViewModel instances that all share the same selection state and card hooks given
 * to the factory, for a ViewModelProvider to request.
 */
package app.payment.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garvatro.components.interfaces.model.CallbackResult
import com.garvatro.components.interfaces.model.CardMetadata
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import select.SelectionState

class SelectionViewModelFactory(
    @JvmField val selection: SelectionState,
    @JvmField val cardMetadataProvider: Function0<CardMetadata?>?,
    @JvmField val onCardMetadataResult: Function1<CardMetadata, CallbackResult?>?,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A request is accepted only when SelectionViewModel can be assigned to the requested
        // class, so ViewModel itself is also accepted and unrelated classes throw.
        if (!modelClass.isAssignableFrom(SelectionViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }

        @Suppress("UNCHECKED_CAST")
        return SelectionViewModel(
            selection = selection,
            cardMetadataProvider = cardMetadataProvider,
            onCardMetadataResult = onCardMetadataResult,
        ) as T
    }
}
