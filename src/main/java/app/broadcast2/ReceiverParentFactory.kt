/*
 * Builds a WalletFeatureComponent from a parent that must be a MediatorComponent, passing along
 * its parent and selfRef; any other parent type makes the cast throw.
 */
package app.broadcast2

import app.dispatch.SessionState2
import app.di.MediatorComponent
import app.di.WalletFeatureComponent
import app.di.ComponentHolder as LazyProvider

class ReceiverParentFactory(
    parentComponentProvider: LazyProvider
) : SessionState2(parentComponentProvider) {
    override fun create(parent: Any): Any {
        val mediatorComponent = parent as MediatorComponent
        return WalletFeatureComponent(
            mediatorComponent.parent,
            mediatorComponent.selfRef
        )
    }
}
