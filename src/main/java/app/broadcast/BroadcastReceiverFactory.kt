/*
 * Builds a ProviderHolderF from the parent's appComponent; create casts parent to ParentState, so
 * any other type throws ClassCastException.
 */
package app.broadcast

import app.dispatch.SessionState2
import app.di.ComponentHolder
import app.di.ParentState
import app.di.ProviderHolderF

class BroadcastReceiverFactory(broadcastTopics: ComponentHolder) : SessionState2(broadcastTopics) {

    override fun create(parent: Any): Any {
        val di = parent as ParentState
        return ProviderHolderF(di.appComponent)
    }

}
