package factories

import androidx.lifecycle.ViewModelProvider
import app.challenge.DestinationFactory

/**
 * The factory producer a screen hands to its view model's lazy: [id] picks the factory the way
 * app.challenge.DestinationFactory does (ids 0 to 26 are the screens' view-model factory's kinds 1
 * to 29, skipping 13 and 17), so a new factory is built on each call.
 */
class ViewModelFactoryProducer(private val id: Int) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = DestinationFactory(id).invoke() as ViewModelProvider.Factory
}
