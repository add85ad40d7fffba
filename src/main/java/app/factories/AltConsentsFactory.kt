/*
 * A ConsentsFactory variant that builds the same ViewModelProviders from the mediator's parent but
 * passes a ButtonClickListenerFactory(1) instead of a QrCodeHelper.
 */
package app.factories

import app.buttons.ButtonClickListenerFactory
import app.di.MediatorComponent
import app.di.ViewModelProviders
import app.di.ComponentHolder as LazyProvider

class AltConsentsFactory(provider: LazyProvider) : ConsentsFactory(provider) {

    override fun create(parent: Any): Any {
        // Any argument other than a MediatorComponent fails here with ClassCastException.
        parent as MediatorComponent
        return ViewModelProviders(parent.parent, ButtonClickListenerFactory(1))
    }
}
