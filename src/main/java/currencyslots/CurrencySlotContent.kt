/*
 * Draws the currency step as a Compose function object: a column with the code as a heading above
 * one option row, whose tap goes through an EventDispatch built from onEvent and 19.
 */
package currencyslots

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.support.AppText
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import app.zenrirex.Event
import app.zenrirex.showOptionRow
import com.jalronex.application.R
import recurringbuyactions.EventDispatch

/**
 * The currency step's content: the crypto to buy ([currencyCode]) and the frequency choice (only
 * monthly; a tap is tracked as the monthly choice, the dispatcher's kind 19).
 */
class CurrencySlotContent(
    @Suppress("unused") private val kind: Int,
    private val currencyCode: String,
    private val onEvent: (Event) -> Unit,
) : (Composer, Int) -> Unit {
    /**
     * The caller's changed flags are dropped, and the content is invoked with 0 in their place.
     */
    override fun invoke(composer: Composer, changed: Int) {
        (@Composable { Content() } as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    private fun Content() {
        Column {
            AppText(
                text = currencyCode,
                modifier = Modifier.padding(16.dp).testTag("recurring_buy_currency"),
                style = LocalAppTypography.current.heading30,
                color = LocalAppColors.current.onBackground,
            )
            // Keyed on onEvent, so recompositions reuse one dispatcher and a new one is made only
            // when a different onEvent arrives.
            val onMonthly = remember(onEvent) { EventDispatch(onEvent, 19) }
            // The tag lets UI tests find the monthly row.
            showOptionRow(R.string.zenrirex_monthly, true, "recurring_buy_frequency_monthly") { onMonthly.invoke() }
        }
    }
}
