/*
 * Gives each injectable client the sub-component provider that matches its type, read from the
 * shared Component. inject dispatches on the client's runtime type. Each recognized factory,
 * target or action gets its subComponentProvider field set, a PassiveInjectable is accepted
 * without being changed, and any other type throws IllegalArgumentException naming the class.
 */
package app.inject

import app.actions.ButtonClickListenerFactory
import app.actions.DismissAction
import app.checkout.card.ButtonViewModelFactory
import checkout.label.viewmodel.CheckoutViewModelFactory
import app.inject.api.CardInjector
import app.inject.api.Injectable
import app.viewmodel.Component
import app.inject.component.SubComponentProvider
import app.inject.passive.PassiveInjectable
import app.inject.target.AppInjectionTarget
import app.inject.target.InjectionTarget
import app.viewmodel3.InjectingViewModelFactory

class ClientInjector(@JvmField val component: Component) : CardInjector {
    @JvmField
    var dependency: InjectionTarget? = null

    fun inject(client: Injectable) {
        // The first matching branch wins, so a client that implements several of these types is
        // handled only by the earliest one, and PassiveInjectable takes precedence over all of
        // them.
        when (client) {
            is PassiveInjectable -> client::class.java
            is ButtonViewModelFactory -> {
                // Each provider is cast with as, so a provider of another type throws
                // ClassCastException at injection time rather than failing at compile time.
                client.subComponentProvider = component.buttonProvider as SubComponentProvider
            }

            is CheckoutViewModelFactory -> {
                client.subComponentProvider = component.checkoutProvider as SubComponentProvider
            }

            is InjectingViewModelFactory -> {
                client.subComponentProvider = component.injectingProvider as SubComponentProvider
            }

            is AppInjectionTarget -> {
                client.subComponentProvider = component.targetProvider as SubComponentProvider
            }

            is ButtonClickListenerFactory -> {
                client.subComponentProvider = component.clickListenerProvider as SubComponentProvider
            }

            is DismissAction -> {
                client.subComponentProvider = component.dismissProvider as SubComponentProvider
            }

            else -> throw IllegalArgumentException(
                "Invalid injection request for ${client::class.java.name}."
            )
        }
    }
}
