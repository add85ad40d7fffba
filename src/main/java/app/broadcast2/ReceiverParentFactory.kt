package app.broadcast2

import app.dispatch.SessionState2
import app.di.MediatorComponent
import app.di.WalletFeatureComponent
import inject.LazyProvider

class ReceiverParentFactory(
    parentComponentProvider: LazyProvider<*>
) : SessionState2(parentComponentProvider) {
    override fun createChild(parent: Any): Any {
        // Throws ClassCastException if the parent is not a MediatorComponent.
        val mediatorComponent = parent as MediatorComponent
        return WalletFeatureComponent(
            mediatorComponent.parent,
            mediatorComponent.selfRef
        )
    }
}
