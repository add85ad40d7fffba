package app.factories

import app.buttons.ButtonClickListenerFactory
import app.di.MediatorComponent
import app.di.ViewModelProviders
import app.provider.LazyProvider

class AltConsentsFactory(provider: LazyProvider) : ConsentsFactory(provider) {

    /**
     * Uses the same parent as the base factory; only the second argument differs.
     */
    override fun create(parent: MediatorComponent): ViewModelProviders {
        return ViewModelProviders(parent.parent, ButtonClickListenerFactory(1))
    }
}
