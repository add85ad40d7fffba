package app.support

import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.backhandler.BackDispatcher
import com.arkivanov.essenty.instancekeeper.instanceKeeper
import com.arkivanov.essenty.lifecycle.essentyLifecycle
import com.arkivanov.essenty.statekeeper.stateKeeper
import kotlinx.serialization.builtins.serializer

/**
 * The screen's component context on Essenty's public state keeper, instance keeper and lifecycle: state is
 * saved only while [isSavingAllowed], and retained instances are discarded when no state was restored (the
 * marker entry written on every save is missing).
 */
fun <T> T.rememberComponentContext(
    backHandler: BackDispatcher?,
    isSavingAllowed: () -> Boolean
): DefaultComponentContext where T : SavedStateRegistryOwner, T : ViewModelStoreOwner {
    val stateKeeper = stateKeeper(isSavingAllowed = isSavingAllowed)
    val marker = stateKeeper.consume("DefaultComponentContext_state_marker", String.serializer())
    stateKeeper.register("DefaultComponentContext_state_marker", String.serializer()) { "marker" }
    return DefaultComponentContext(essentyLifecycle(), stateKeeper, instanceKeeper(discardRetainedInstances = marker == null), backHandler)
}
