/*
 * Builds a Compose withdrawal form from a CurrencyCounterpartyState and reports every user action
 * upward, either through onEvent as a CurrencyExEvent or through the back and row-detail
 * callbacks. Data flows one way: the screen only reads state, and edits, checkbox toggles, wallet
 * taps and the continue tap come back in through new state. InfoRow draws the labelled amount
 * strip the screen places under its title. The file also holds small standalone helpers: one
 * encodes characters to bytes, one reads a charset's name, and one maps a depth to a step.
 */
package app.support

import app.support.AppText as Text
import androidx.compose.foundation.background
import androidx.compose.material.Divider
import app.draw.ResourceId
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.state.rememberViewState
import app.keyboard.TextResolver
import app.textfield.format.MaskedTextField
import app.ui.button.TextButton
import app.ui.theme.AppColors
import app.ui.theme.AppShapes
import app.ui.theme.LocalAppTypography
import counterparty.CurrencyCounterpartyState
import counterparty.CurrencyExEvent
import counterparty.ListRow
import icons.DrawableIcon
import java.nio.CharBuffer
import java.nio.charset.Charset
import java.nio.charset.CharsetEncoder
import ui.toolbar.TopBar

/**
 * Splits the screen into a scrolling middle part and a bottom part holding the continue button,
 * which stays below the scroll area at all times.
 */
@Composable
fun WithdrawalScreen(
    state: CurrencyCounterpartyState,
    onEvent: (CurrencyExEvent) -> Unit,
    onBackClicked: () -> Unit,
    onDetailsClicked: (ListRow) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(AppColors.background)
            .padding(horizontal = 16.dp)
    ) {
        if (state.showToolbar) {
            TopBar(onBackClicked = onBackClicked)
        }
        val scrollState = rememberScrollState()
        // weight(1f) gives the scroll column only the height left after the toolbar and bottom
        // block. This bounded height lets verticalScroll scroll its content and keeps the button
        // pinned.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(scrollState)
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            // Kotlin's uppercase() ignores the device locale, so the title is upper-cased the same
            // way in every language setting.
            Text(
                text = state.titleProvider.getText().uppercase(),
                style = LocalAppTypography.current.heading30,
                modifier = Modifier.testTag("addWithdrawalInfoTitle")
            )
            Spacer(modifier = Modifier.height(24.dp))
            InfoRow(
                label = state.infoLabelProvider,
                iconSource = state.amountIconSource,
                amount = state.amountCurrency,
                note = state.amountValue
            )
            Spacer(modifier = Modifier.height(24.dp))
            // Each row is drawn with a divider above it, and the divider after the loop closes the
            // list. With no rows, only that one closing divider is shown.
            state.listRows.forEach { row ->
                Divider()
                ListItem(
                    iconSource = row.iconSource,
                    title = row.titleProvider.getText(),
                    value = row.valueProvider.getText(),
                    backgroundColor = Color.Transparent,
                    showDivider = false,
                    arrowVisible = row.showArrow,
                    modifier = Modifier.clickable { onDetailsClicked(row) }
                )
            }
            Divider()
            Spacer(modifier = Modifier.height(24.dp))
            Text(text = state.sectionTitleProvider.getText(), style = AppTheme.typography.label14)
            Spacer(modifier = Modifier.height(8.dp))
            // Typed text is not kept here. Each edit goes out as FieldValueChanged, and the field
            // shows whatever state.fieldValue holds on the next composition.
            MaskedTextField(
                value = state.fieldValue,
                onValueChange = { onEvent(CurrencyExEvent.FieldValueChanged(it)) },
                modifier = Modifier.fillMaxWidth().height(48.dp),
                hint = state.fieldHintProvider.getText(),
                enabled = !state.isFieldDisabled,
                trailingContent = { AmountTrailingContent(state) }
            )
            CheckBoxRow(
                modifier = Modifier.padding(top = 12.dp, bottom = 12.dp).testTag("selfCheckBox"),
                checked = state.checkboxChecked,
                text = state.checkboxTextProvider.getText(),
                onCheckedChange = { onEvent(CurrencyExEvent.SelfCheckChanged(it)) },
                style = AppTheme.typography.checkBoxLabel
            )
            // The wallet is read once and used twice: for the clickable wallet box and for
            // deciding whether the extra field below is shown.
            val wallet = state.wallet
            // The whole box, including its label, sends WalletClicked. The icon is drawn after the
            // column, so it sits on top of the bordered field.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onEvent(CurrencyExEvent.WalletClicked) }
                    .testTag("walletLayout")
            ) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    Spacer(modifier = Modifier.height(24.dp))
                    Text(text = stringResource(2131888306), style = AppTheme.typography.label14)
                    Spacer(modifier = Modifier.height(8.dp))
                    // For a title "A" with an extra field, the result is "A (" plus one of two
                    // suffix strings, chosen by isExtraFieldRequired, plus ")". Because the suffix
                    // is added, a blank title with an extra field still gives non-blank text.
                    val walletText = if (wallet.hasExtraField) {
                        val suffixId = if (wallet.isExtraFieldRequired) 2131888204 else 2131888208
                        wallet.title.getText() + " (" + stringResource(suffixId) + ")"
                    } else {
                        wallet.title.getText()
                    }
                    // A blank wallet title falls back to the placeholder text
                    val walletTitle = if (walletText.isBlank()) null else walletText
                    // The placeholder uses the hint colour and a real title uses the text colour,
                    // so the two can be told apart.
                    val palette = AppTheme.colors.palette
                    Text(
                        text = walletTitle ?: stringResource(2131888205),
                        style = AppTheme.typography.label14.copy(
                            color = if (walletTitle == null) palette.hint else palette.text
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp)
                            .border(1.dp, AppTheme.colors.border, AppShapes.medium)
                            .padding(start = 16.dp)
                            .wrapContentHeight()
                    )
                }
                // With a 14dp bottom padding and a 20dp size, the icon leaves 14 + 20 + 14 = 48dp,
                // which centres it vertically in the 48dp field it overlays.
                Icon(
                    iconSource = DrawableIcon(2131231036),
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 16.dp, bottom = 14.dp)
                        .size(20.dp)
                )
            }
            // This block appears only when the wallet has an extra field. Its edits go out as
            // ExtraFieldValueChanged, and its value comes from state.extraFieldValue.
            if (wallet.hasExtraField) {
                Spacer(modifier = Modifier.height(24.dp))
                Text(text = stringResource(2131888207), style = AppTheme.typography.label14)
                Spacer(modifier = Modifier.height(8.dp))
                MaskedTextField(
                    value = state.extraFieldValue,
                    onValueChange = { onEvent(CurrencyExEvent.ExtraFieldValueChanged(it)) },
                    modifier = Modifier.fillMaxWidth().height(48.dp),
                    hint = stringResource(2131888205),
                    trailingContent = { ExtraFieldTrailingContent() }
                )
            }
            CheckBoxRow(
                modifier = Modifier.padding(top = 20.dp, bottom = 12.dp),
                checked = state.confirmChecked,
                text = stringResource(2131888194),
                onCheckedChange = { onEvent(CurrencyExEvent.ConfirmChanged(it)) },
                style = AppTheme.typography.checkBoxLabel
            )
        }
        // While this value is true, the divider and continue button are removed entirely rather
        // than shown disabled.
        val isLoading = rememberViewState().value
        if (!isLoading) {
            Divider()
            Spacer(modifier = Modifier.height(8.dp))
            TextButton(
                text = stringResource(2131886797),
                modifier = Modifier.fillMaxWidth().testTag("continueButton"),
                enabled = state.continueEnabled,
                onClick = { onEvent(CurrencyExEvent.ContinueClicked) }
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * Puts the label above a 48dp rounded surface row that holds an optional icon, the amount and a
 * right-aligned note.
 */
@Composable
fun InfoRow(
    label: TextResolver,
    iconSource: ResourceId?,
    amount: String,
    note: String
) {
    Text(text = label.getText(), style = LocalAppTypography.current.label14)
    Spacer(modifier = Modifier.height(8.dp))
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(AppColors.surface, AppShapes.medium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Without an icon, the row starts with only the 6dp spacer and does not get the icon's
        // 12dp start padding.
        if (iconSource != null) {
            Icon(
                iconSource = iconSource,
                modifier = Modifier.padding(start = 12.dp).size(24.dp)
            )
        }
        Spacer(modifier = Modifier.width(6.dp))
        Text(text = amount, style = LocalAppTypography.current.body16Medium)
        // fillMaxWidth takes whatever width the amount leaves, and End alignment pushes the note
        // 16dp in from the right edge.
        Text(
            text = note,
            style = LocalAppTypography.current.subtitle22,
            modifier = Modifier.fillMaxWidth().padding(end = 16.dp),
            textAlign = TextAlign.End
        )
    }
}

/**
 * Encodes input from start up to end, excluding end, and requires 0 <= start <= end <=
 * input.length. Out-of-range bounds throw from substring or from CharBuffer.wrap.
 */
fun CharsetEncoder.encodeToBytes(input: CharSequence, start: Int, end: Int): ByteArray {
    // For a String, only the encoder's charset is used, and String.toByteArray swaps bad or
    // unmappable characters for that charset's replacement bytes. The encoder's own error settings
    // have no effect on this path.
    return if (input is String) {
        if (start == 0 && end == input.length) {
            input.toByteArray(charset())
        } else {
            input.substring(start, end).toByteArray(charset())
        }
    } else {
        // encode resets this encoder and uses its error actions, so with reporting actions bad
        // input throws a CharacterCodingException. Encoding also changes the encoder's state.
        val buffer = encode(CharBuffer.wrap(input, start, end))
        // The backing array is returned directly only when it holds exactly the encoded bytes. For
        // example, an 8-byte array with 5 bytes remaining fails the size check and is copied into
        // a new 5-byte array.
        if (buffer.hasArray() && buffer.arrayOffset() == 0 && buffer.array().size == buffer.remaining()) {
            buffer.array()
        } else {
            ByteArray(buffer.remaining()).also { buffer.get(it) }
        }
    }
}

/**
 * Returns the charset's canonical name from Charset.name(), not one of its aliases.
 */
fun Charset.charsetName(): String {
    return name()
}

/**
 * Values 0 to 13 go up by one, so 0 becomes 1 and 13 becomes 14. Anything else, such as 14 or -1,
 * gives 0.
 */
fun pythonIndentationStep(indentDepth: Int): Int = when (indentDepth) {
    in 0..13 -> indentDepth + 1
    else -> 0
}
