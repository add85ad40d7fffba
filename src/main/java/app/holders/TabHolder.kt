package app.holders

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
import androidx.lifecycle.viewmodel.CreationExtras
import app.coroutine2.TargetHandler

/**
 * Holds the host a screen's helpers act on; [kind] says what it was made for (app.support.createPolicy
 * makes kind 10 around the screen's host, which the view models read back as [host]).
 *
 * The view models that take a `context: TabHolder` first parameter (buy/sell, cancel-buy, payment
 * method, balance filter, dashboard) get it from the factory that builds them: [of] wraps the
 * activity of the fragment or activity that asks for the view model.
 */
class TabHolder(val kind: Int, val host: Any) {

    /** The host's lifecycle (the screen's activity). */
    val lifecycle: Lifecycle get() = (host as LifecycleOwner).lifecycle

    /** The tab host's listener registry: the host itself. */
    val listeners: Any get() = host

    /** Registers observers on the host's lifecycle (TargetHandler kind 3). */
    fun getTriggerState(): TargetHandler = TargetHandler(3, host)

    companion object {
        /** The holder of the activity that asks for a view model (a fragment's activity, or the activity). */
        fun of(extras: CreationExtras): TabHolder {
            val owner = extras[VIEW_MODEL_STORE_OWNER_KEY]
            val activity: ComponentActivity = when (owner) {
                is Fragment -> owner.requireActivity()
                else -> owner as ComponentActivity
            }
            return TabHolder(10, activity)
        }
    }
}
