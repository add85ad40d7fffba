/*
 * Shows the save-card sheet as a Compose dialog drawn from the view model's state flow. Action and
 * cancel both close the dialog, restart sends OnTryAgainClick so the view model retries; effects
 * are ignored.
 */
package app.savecard

import app.sheet2.ComposeDialogFragment
import app.viewmodel2.ViewModelStoreProvider
import app.auth.password.ViewModelFactory
import effects.UiEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import app.support2.SaveCardContent

class SaveCardFragment : ComposeDialogFragment<SaveCardState, Nothing>() {

    /**
     * The renamed getter avoids a JVM signature clash with the getViewModel() override below.
     */
    @get:JvmName("viewModelLazy")
    private val viewModel: SaveCardViewModel by viewModels {
        ViewModelFactory(24)
    }

    @Composable
    override fun renderContent() {
        val state by viewModel.uiState.collectAsState()
        SaveCardContent(
            state = state,
            onAction = { dismiss() },
            onRestart = { viewModel.dispatchEvent(SaveCardEvent.OnTryAgainClick) },
            onCancel = { dismiss() },
            null,
        )
    }

    override fun getViewModel(): SaveCardViewModel = viewModel

    override fun handleEffect(effect: UiEvent) {}
}
