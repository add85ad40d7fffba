package app.hunt.events

import app.melrizo.TioEvent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.challenge.DestinationFactory
import app.effect.MelriZoStatusEffect
import app.sheet2.ComposeDialogFragment
import app.viewmodel.UiStateHandler
import effects.UiEvent
import app.viewmodel2.OwnerProducer as ViewModelStoreProvider

class MelriZoStatusBottomSheet : ComposeDialogFragment<MelriZoStatusState, MelriZoStatusEffect>() {
    /**
     * Resolved lazily on first access to viewModel, not at construction.
     */
    private val viewModel: MelriZoEventHandler by viewModels(
        ownerProducer = ViewModelStoreProvider(4, this),
        factoryProducer = DestinationFactory(11) as () -> ViewModelProvider.Factory,
    )

    @Composable
    override fun renderContent() {
        // Each new value on stateFlow triggers recomposition with the latest state.
        val state by viewModel.stateFlow.collectAsState()
        TreasureHuntStatusContent.statusScreen(
            state = state,
            button = ::handleUiEvent,
            null,
        )
    }

    /**
     * Every UI event reaches the view model unchanged.
     */
    private fun handleUiEvent(event: TioEvent) {
        viewModel.onUiEvent(event)
    }

    override fun getViewModel(): UiStateHandler<MelriZoStatusState, MelriZoStatusEffect> = viewModel

    /**
     * Effects are ignored; this sheet reacts only to state.
     */
    override fun handleEffect(effect: UiEvent) = Unit
}
