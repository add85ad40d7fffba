/*
 * Returns one fixed value for each integer selector, built each time invoke runs; wrapped in lazy,
 * as the state picker does with selector 0, it is built only once.
 */
package app.address.picker

import com.garvatro.address.model.Australia
import com.garvatro.components.interfaces.model.contact.Country
import com.garvatro.components.wallet.WalletComponentFactory
import kotlinx.serialization.internal.createSimpleEnumSerializer
import logging.LoggingTags
import password.PasswordEnterScenario

/* Lambda whose result is picked by [selector]. */
internal class ProviderLambda(
    private val selector: Int,
) : () -> Any? {
    /**
     * Selectors 2, 3 and any value outside 0 to 5 give Unit, so a caller's cast must match the
     * selector it passed.
     */
    override fun invoke(): Any? = when (selector) {
        0 -> Australia.entries
        1 -> WalletComponentFactory.b()
        2 -> Unit
        3 -> Unit
        4 -> setOf(Country.UNITED_STATES_OF_AMERICA, Country.CANADA, Country.AUSTRALIA)
        5 -> createSimpleEnumSerializer(
            "com.jalronex.application.ui.general.password.enter.PasswordEnterScenario",
            PasswordEnterScenario.values()
        )
        else -> {
            LoggingTags.value
            Unit
        }
    }
}
