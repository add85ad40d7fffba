/*
 * Draws the send confirmation review: a full-height column whose lazy list takes the space above a
 * primary confirm button, plus the pieces for a title header and an amount card. SendConfirmButton
 * fills the list by invoking SendConfirmLambda with the state. It reads the button's enabled flag
 * from the state's isConfirmButtonEnable, and a tap only hands CheckEligibilityEvent to onEvent.
 * The list's own arrangement adds 0dp between items, so the gaps come from the spacers that
 * SendConfirmContent and SendConfirmTitle put after themselves. The private properties at the end
 * map the state's and items' fields onto the short names read here.
 */
package app.support

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.events.base.AmountItem
import app.events.base.HeaderItem
import app.events.base.NamedEntry
import app.keyboard.StringResource
import app.events.base.SendConfirmLambda
import app.events.base.CheckEligibilityEvent
import com.jalronex.application.ui.base.events.BaseEvent
import app.events.base.SendConfirmState
import app.ui.button.ButtonPrimary
import app.ui.theme.AppColors
import app.ui.theme.ThemeHost
import androidx.compose.material3.Text

@Composable
fun SendConfirmContent(item: AmountItem) {
    // The section label above the amount card, taken from a string resource given by its numeric
    // id.
    Text(
        text = stringResource(2131887800),
        style = ThemeHost.typographyProvider.current.label14,
    )
    Spacer(Modifier.height(8.dp))
    // The background and the border use the same 8dp rounded shape, so the fill and the outline
    // meet at the corners; the row's height is fixed at 60dp and its children are centred
    // vertically.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(60.dp)
                .background(color = AppColors.surface2, shape = RoundedCornerShape(8.dp))
                .border(width = 1.dp, color = AppColors.borderPrimary, shape = RoundedCornerShape(8.dp)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Padding comes before size, so the icon's 24dp box sits 12dp in from the card's left
        // edge.
        AppIcon(item.icon, Modifier.padding(start = 12.dp).size(24.dp))
        Spacer(Modifier.width(6.dp))
        Text(
            text = item.label,
            style = ThemeHost.typographyProvider.current.label12,
        )
        // weight(1f) fills the rest of the row, pushing both amounts to its right edge.
        Column(
            modifier = Modifier.weight(1f).padding(end = 16.dp),
            horizontalAlignment = Alignment.End,
        ) {
            // The test tag lets UI tests find the main amount.
            Text(
                text = item.amount,
                style = ThemeHost.typographyProvider.current.subtitle22,
                modifier = Modifier.testTag("send_confirm_amount"),
            )
            // The fiat value goes under the main amount, in the smaller label style and the
            // theme's placeholder colour.
            Text(
                text = item.secondaryAmount,
                style = ThemeHost.typographyProvider.current.label14,
                color = ThemeHost.colorsProvider.current.placeholder,
            )
        }
    }
    // A 24dp gap after the card keeps it apart from the next list row.
    Spacer(Modifier.height(24.dp))
}

@Composable
fun SendConfirmTitle(item: HeaderItem) {
    // The StringResource is resolved first and then uppercased; Kotlin's uppercase() does not
    // depend on the locale, so the result is the same on every device language.
    Text(
        text = item.title.resolve().uppercase(),
        style = ThemeHost.typographyProvider.current.heading30,
        modifier = Modifier.testTag("send_confirm_screen_title"),
    )
    Spacer(Modifier.height(24.dp))
}

@Composable
fun SendConfirmButton(state: SendConfirmState, onEvent: (BaseEvent) -> Unit, modifier: Modifier = Modifier) {
    // This column spans the whole screen and paints the app background, so the list and the button
    // sit on one surface.
    Column(
        modifier = modifier.fillMaxSize().background(AppColors.background),
    ) {
        // weight(1f) gives the list all height left over, keeping the button pinned below it.
        LazyColumn(
            modifier = Modifier.fillMaxWidth().weight(1f).padding(horizontal = 16.dp),
            contentPadding = PaddingValues(vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(0.dp),
        ) {
            // Every row of the list: the title, the amount, the fee's section and the detail rows.
            SendConfirmLambda(state, 0).invoke(this)
        }
        // The label comes from a string resource given by its numeric id. The tap only sends
        // CheckEligibilityEvent; what follows is up to whoever receives onEvent.
        ButtonPrimary(
            label = stringResource(2131886781),
            modifier =
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .testTag("send_confirm_button"),
            enabled = state.confirmEnabled,
            onClick = { onEvent(CheckEligibilityEvent) },
        )
    }
}

// The review list's rows and state, read under the names the composables above use.
private val SendConfirmState.items: List<NamedEntry> get() = list
private val SendConfirmState.confirmEnabled: Boolean get() = isConfirmButtonEnable
/**
 * The currency icon source goes unchanged to AppIcon at the card's left; the code, amount and fiat
 * text are shown as they come.
 */
private val AmountItem.icon: StateScreenKt get() = currencyIconSource
private val AmountItem.label: String get() = currencyCode
private val AmountItem.amount: String get() = amountText
private val AmountItem.secondaryAmount: String get() = amountFiat
private val HeaderItem.title: StringResource get() = titleProvider
