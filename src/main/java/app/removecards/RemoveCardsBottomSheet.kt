package app.removecards

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import app.auth.password.ViewModelFactory
import app.sheet2.ComposeDialogFragment
import app.support2.RemoveCardsContent
import app.viewmodel5.BaseViewModel
import effects.UiEvent

/**
 * The sheet over the payment options that removes saved cards. Its view model (ViewModelFactory
 * 21) loads the cards; remove and retry run DialogAction 0, close and back DialogAction 1.
 */
class RemoveCardsBottomSheet : ComposeDialogFragment<RemoveCardsState, Nothing>() {

    private val viewModel: RemoveCardsViewModel by viewModels { ViewModelFactory(21) }

    override fun getViewModel(): BaseViewModel = viewModel

    @Composable
    override fun renderContent() {
        val state by viewModel.stateFlow.collectAsState()
        RemoveCardsContent(
            state = state as RemoveCardsState,
            onSelect = { card, isSelected -> dispatchEvent(CardSelectedEvent(card.id, isSelected)) },
            onRemoveClick = { DialogAction(this, 0).invoke() },
            onCloseClick = { DialogAction(this, 1).invoke() },
        )
    }

    /**
     * The sheet has no effects of its own.
     */
    override fun handleEffect(effect: UiEvent) {}
}
