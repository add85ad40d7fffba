/*
 * Draws the currency picker screen: a top bar, a label, a search field, and below them either a
 * stub message or a scrollable list of currency rows. Data comes in only as
 * SettingsCurrencyPickerState and goes out only through handleEvent, as CurrencyEvent values. The
 * back click, each search-text change and each row tap send those events. The search text is kept
 * in local remembered state, so the field shows typed characters at once while each change is also
 * sent on. CurrencyItem renders one row. It shows a flag when the currency has a country code and
 * a check mark when the row is selected.
 */
package currencyselect

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jalronex.application.R
import app.support.IconComponents
import app.support.RememberMeViews
import app.draw.ResourceId
import app.textfield.format.MaskedTextField
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import ui.toolbar.TopBar

/**
 * Holds no state except the search text; the caller supplies the screen state and a handler that
 * receives every user action.
 */
@Composable
internal fun CurrencyPicker(
    state: SettingsCurrencyPickerState,
    handleEvent: (CurrencyEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Current text of the search field
    var searchText by remember { mutableStateOf("") }
    // imePadding here lifts the whole column above the on-screen keyboard, so the field and list
    // are not hidden while typing.
    Column(
        modifier = modifier
            .fillMaxSize()
            .systemBarsPadding()
            .imePadding()
    ) {
        // The back arrow only emits BackClickedEvent; closing the screen is left to whoever
        // handles that event.
        TopBar(
            modifier = Modifier.testTag("settings_currency_header_title"),
            title = stringResource(id = R.string.sub_setting_currency_label),
            onBackClick = {
                handleEvent(BackClickedEvent)
            }
        )
        // The label is upper-cased in code, so the string resource can stay in normal case.
        Text(
            text = stringResource(R.string.wallet_currency_label).uppercase(),
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp)
                .testTag("currency"),
            style = LocalAppTypography.current.overline10
        )
        // The field takes its value from searchText, so onValueChange must write it back or typed
        // characters would not appear. Each keystroke also sends the whole text, e.g. typing "e"
        // then "u" sends "e" and then "eu".
        MaskedTextField(
            value = searchText,
            onValueChange = {
                searchText = it
                handleEvent(SearchTextChangedEvent(it))
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 32.dp)
                .testTag("search"),
            hint = stringResource(R.string.send_search_token_hint),
            onClear = {
                searchText = ""
                handleEvent(SearchTextChangedEvent(""))
            }
        )
        // The stub and the list are exclusive: while isStubVisible is true the list is not
        // composed at all, even if state.list has entries.
        if (state.isStubVisible) {
            // Filling the remaining space centres the message in the area below the search field.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .imePadding(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(id = R.string.settings_currency_stub),
                    modifier = Modifier
                        .testTag("settings_currency_stub"),
                    color = LocalAppColors.current.primary,
                    textAlign = TextAlign.Center,
                    style = LocalAppTypography.current.body16
                )
            }
        } else {
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 24.dp),
                color = LocalAppColors.current.divider
            )
            // LazyColumn composes only the rows on screen, so a long currency list is not built
            // all at once.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .testTag("currency_list")
            ) {
                // Each tap sends the row's own Currency.Fiat rather than an index, so the event
                // does not depend on the row's position in the filtered or sorted list.
                items(state.list) { item ->
                    CurrencyItem(
                        item = item,
                        onClick = { handleEvent(CurrencySelectedEvent(item.currency)) }
                    )
                }
            }
        }
    }
}

/**
 * One clickable row showing an optional flag, then the name above the code, then a check mark when
 * the row is selected.
 */
@Composable
internal fun CurrencyItem(
    item: SettingsCurrencyItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val currency = item.currency
    // The code is converted to text once and reused for both the test tag and the second line.
    val currencyCode = currency.code.toString()
    // clickable comes after the 32dp horizontal padding, so the touch area covers only the inner
    // content. The tag includes the code, e.g. code USD gives "currency_item_USD".
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 32.dp)
            .clickable { onClick() }
            .testTag("currency_item_${currencyCode}")
    ) {
        // When countryAlpha2Code is null no flag is drawn, and the row starts with the 8dp spacer.
        currency.countryAlpha2Code?.let {
            IconComponents.renderIcon(
                iconSource = ResourceId(RememberMeViews.getCountryFlagResId(it)),
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .size(24.dp)
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        // weight(1f) gives the text column all the leftover width, which pushes the check mark to
        // the row's end.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = currency.name,
                modifier = Modifier
                    .testTag("first_line_text"),
                color = LocalAppColors.current.primary,
                style = LocalAppTypography.current.heading30
            )
            Text(
                text = currencyCode,
                modifier = Modifier
                    .testTag("second_line_text"),
                color = LocalAppColors.current.primary,
                style = LocalAppTypography.current.caption14
            )
        }
        // The check mark is the only visual sign of which currency is selected.
        if (item.isSelected) {
            IconComponents.renderIconFromSource(
                iconSource = ResourceId(R.drawable.crypto_currency_done),
                modifier = Modifier
                    .size(24.dp)
                    .testTag("image_done")
            )
        }
    }
}
