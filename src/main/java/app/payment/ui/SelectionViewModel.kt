/*
 * Holds the selection state and the optional card-metadata provider and result hook that the card
 * branch of DeferredAction reads.
 */
package app.payment.ui

import androidx.lifecycle.ViewModel
import com.garvatro.components.interfaces.model.CallbackResult
import com.garvatro.components.interfaces.model.CardMetadata
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import select.SelectionState

class SelectionViewModel(
    @JvmField val selection: SelectionState,
    @JvmField val cardMetadataProvider: Function0<CardMetadata?>?,
    @JvmField val onCardMetadataResult: Function1<CardMetadata, CallbackResult?>?,
) : ViewModel()
