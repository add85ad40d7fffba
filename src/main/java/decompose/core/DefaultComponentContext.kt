/*
 * Builds a component context from a lifecycle and optional parts. When a part is not supplied, it
 * creates a default for the cache slot and for the back-handler slot.
 */
package decompose.core

import app.back.BackDispatcher
import com.arkivanov.essenty.backhandler.BackHandler
import app.cache.ComponentCache
import app.callbacks.LifecycleCallbacks
import app.core4.QuickReplyBuilder
import app.lifecycle.ComponentLifecycle
import app.lifecycle.LifecycleState

internal class DefaultComponentContext(
    override val lifecycle: ComponentLifecycle,
    override val stateKeeper: QuickReplyBuilder?,
    backHandler: ComponentCache?,
    instanceKeeper: BackHandler?,
) : ComponentContext {

    // A cache created here is destroyed together with the lifecycle
    override val backHandler: ComponentCache =
        backHandler
            ?: ComponentCache(1).apply {
                // If the lifecycle is already destroyed, the new cache is destroyed at once
                // instead of subscribing, since no later lifecycle event would reach it.
                if (lifecycle.getState() == LifecycleState.DESTROYED) {
                    destroy()
                } else {
                    lifecycle.subscribe(LifecycleCallbacks(3, this))
                }
            }
    /**
     * A supplied instance is used as is; otherwise a new BackDispatcher is created.
     */
    override val instanceKeeper: BackHandler =
        instanceKeeper ?: BackDispatcher()
    override val mode: BluetoothProbe =
        BluetoothProbe
}
