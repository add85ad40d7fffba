package app.factories

import app.actions.DismissAction
import app.base.ProviderFactory
import app.di.MediatorComponent
import app.di.ViewModelProviders
import app.provider.LazyProvider

open class ConsentsFactory(provider: LazyProvider) : ProviderFactory<MediatorComponent, ViewModelProviders>(provider) {

    /**
     * Builds the providers from the mediator's own parent, not from the mediator itself.
     */
    override fun create(parent: MediatorComponent): ViewModelProviders {
        return ViewModelProviders(parent.parent, DismissAction(27))
    }
}
