/*
 * Supplies the content of a currency dropdown as a function the menu invokes with its ColumnScope,
 * composer and change flags. The kind chooses which list from the state is shown and how each row
 * is rendered. Every row passes its currency to onSelected and then sets expanded to false, which
 * closes the menu. Rows are rebuilt from the state's lists on each composition, so an empty list
 * gives an empty menu.
 */
package exchange2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import app.elbetra.CryptoTitleRenderer
import com.jalronex.domain.entities.data.currency.Currency

// Создаёт содержимое DropdownMenu для разных полей выбора валюты.
class DropdownMenuContent(
    private val state: BuySellState,
    private val onSelected: (Any?) -> Unit,
    private val expanded: MutableState<Boolean>,
    private val kind: Int
) : (ColumnScope, Composer, Int) -> Unit {

    /**
     * Kinds 0 and else list crypto currencies, and kinds 1 and 2 list fiat currencies. Within each
     * pair, only the number passed to the item renderer differs.
     */
    // The rows are composed with the composer the compiled menu passes in.
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        (@Composable {
        // Any kind other than 0, 1 or 2 (3, for example) falls into the last branch.
        when (kind) {
            0 -> {
                // Each element is cast to Currency.Crypto when its row text composes, so an
                // element of another type throws there.
                for (cryptocurrency in state.cryptoCurrencyList) {
                    // onClick is remembered per onSelected and currency, so the same lambda
                    // survives recomposition until either of them changes.
                    DropdownMenuItem(
                        text = { (CryptoTitleRenderer(cryptocurrency as Currency.Crypto, 2) as (Composer, Int) -> Unit)(currentComposer, 0) },
                        onClick = remember(onSelected, cryptocurrency) {
                            {
                                // The selection is reported first, and the menu is closed
                                // afterwards.
                                onSelected(cryptocurrency)
                                expanded.value = false
                            }
                        }
                    )
                }
            }

            1 -> {
                // Elements are cast to Currency.Fiat when their rows compose.
                for (fiat in state.currencyList) {
                    DropdownMenuItem(
                        text = { (FiatItemContent(fiat as Currency.Fiat, 1) as (Composer, Int) -> Unit)(currentComposer, 0) },
                        onClick = remember(onSelected, fiat) {
                            {
                                onSelected(fiat)
                                expanded.value = false
                            }
                        }
                    )
                }
            }

            2 -> {
                for (fiat in state.currencyList) {
                    DropdownMenuItem(
                        text = { (FiatItemContent(fiat as Currency.Fiat, 0) as (Composer, Int) -> Unit)(currentComposer, 0) },
                        onClick = remember(onSelected, fiat) {
                            {
                                onSelected(fiat)
                                expanded.value = false
                            }
                        }
                    )
                }
            }

            else -> {
                for (cryptocurrency in state.cryptoCurrencyList) {
                    DropdownMenuItem(
                        text = { (CryptoTitleRenderer(cryptocurrency as Currency.Crypto, 1) as (Composer, Int) -> Unit)(currentComposer, 0) },
                        onClick = remember(onSelected, cryptocurrency) {
                            {
                                onSelected(cryptocurrency)
                                expanded.value = false
                            }
                        }
                    )
                }
            }
        }
        } as (Composer, Int) -> Unit)(composer, changed)
    }
}
