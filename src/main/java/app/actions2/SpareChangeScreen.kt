/*
 * Hosts the spare change screen as a state fragment whose view model comes from a lazy holder.
 * Render collects the view model's state and starts the screen effect once. It then passes the
 * button state and an action lambda into SpareChangeContent. A BackAction from the view model
 * closes the screen and hides the keyboard.
 */
package app.actions2

import app.challenge.DestinationFactory
import app.compose.withFirstOffset
import app.compose.withSecondOffset
import app.viewmodel2.ViewModelLazyOf as TaggedHolder
import app.viewmodel2.OwnerProducer as SpareChangeOwnerLambda
import app.zenrirex.lambda.ActionLambda
import app.ui.navigation2.StateFragment
import app.ui.theme.LocalVengaTheme
import app.ui.theme.screenBackground
import app.viewmodel2.ViewModelStoreProvider
import app.viewmodel5.BaseViewModel
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import kotlin.LazyThreadSafetyMode

class SpareChangeScreen : StateFragment<SpareChangeState, BackAction>() {
    /**
     * The view model holder, read only through eventViewModel.
     */
    private val initial: Lazy<*>

    init {
        // One owner is shared by the store and the creation-extras providers.
        val owner = lazy(LazyThreadSafetyMode.NONE, SpareChangeOwnerLambda(4, this))
        initial = TaggedHolder(SpareChangeViewModel::class, ViewModelStoreProvider(owner, 0), DestinationFactory(17), ViewModelStoreProvider(owner, 1))
    }

    /**
     * The cast fails at runtime if the holder yields anything other than a BaseViewModel.
     */
    override val eventViewModel: BaseViewModel get() = initial.value as BaseViewModel
    override fun handleScreenAction(effect: BackAction) {
        when (effect) {
            is BackAction -> { onBackAndHideKeyboard() }
        }
    }

    @Composable
    override fun render() {
        // Each new state emission recomposes render; the cast assumes the flow only carries
        // SpareChangeState.
        val state = eventViewModel.stateFlow.collectAsState().value as SpareChangeState
        // Keyed on Unit, so the effect starts on first composition, is not restarted on
        // recomposition, and is cancelled when render leaves composition.
        LaunchedEffect(Unit) { SpareChangeScreenEffect(this@SpareChangeScreen) }
        val color = LocalVengaTheme.current.colors.screenBackground
        // The background is applied before both offsets, so it fills the area the offsets then
        // apply to.
        SpareChangeContent(state.buttonState, ActionLambda(6, this@SpareChangeScreen), Modifier.background(color, RectangleShape).withFirstOffset().withSecondOffset())
    }
}
