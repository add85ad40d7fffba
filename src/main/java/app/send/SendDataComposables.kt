/*
 * Renders the send-data screen in Compose as a scrollable form above a fixed footer. The form
 * holds the title, network and balance chips, the address field, the amount input and an optional
 * description; the footer shows the fee, the final amount and the continue button. Every user
 * action is forwarded as a SendDataEvent through onEvent, and everything shown is read from
 * SendDataState. The composables keep only the scroll state and local focus flags. renderSummary
 * creates the ScrollState and hands it to renderForm, which scrolls to the bottom when the amount
 * or description field is focused.
 */
package app.send


import app.support.asString
import app.ui.theme.LocalAppColors
import amount.AmountInputField
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import button.BorderedIconButton
import app.ui.button.PrimaryButton
import com.jalronex.domain.entities.data.currency.Currency
import fee.FeeState
import app.send.SendUiEvent as SendDataEvent
import field.AppTextField
import app.draw.ResourceId as ResourceImage
import java.util.Locale
import keyboard.keyboardVisibleAsState
import kotlinx.coroutines.launch
import app.ui.theme.AppColors
import app.ui.theme.LocalAppTypography
import app.support.AppIcon
import app.support.AppImage
import app.support.AppText
import app.support.CheckboxRow
import app.support.HorizontalSpacer
import app.support.VerticalSpacer
import app.support.localizedString
import app.support.AppDivider
import uikit.appBorder

@Composable
fun renderAmountInput(
    currency: Currency?,
    state: AmountState,
    onEvent: (SendDataEvent) -> Unit,
    onFocusChanged: (FocusState) -> Unit
) {
    // Turns the chip's percent into a fraction for the field. For example, a getPercentValue of 25
    // gives 0.25f. When no chip is set (null), the progress is 0f.
    val feeProgress = state.chip?.let { it.getPercentValue() / 100f } ?: 0f
    AmountInputField(
        amountInput = state.text,
        onAmountChange = { onEvent(SendDataEvent.AmountChanged(it)) },
        feePercent = feeProgress,
        onFeePercentChange = { onEvent(SendDataEvent.FeePercentChanged(it)) },
        currency = currency,
        label = localizedString(2131886128),
        modifier = Modifier.padding(top = 24.dp),
        tag = "send_data_amount_input",
        placeholder = "0.00",
        amountError = state.errorTextProvider?.asString(),
        fiatText = state.fiatText,
        onFocusChanged = onFocusChanged
    )
    // Keyed on Unit, so this runs once each time the input enters composition. It reports the text
    // held at that moment; later text changes do not re-send it.
    LaunchedEffect(Unit) {
        onEvent(SendDataEvent.AmountInputShown(state.text))
    }
}

@Composable
fun renderSummary(state: SendDataState, onEvent: (SendDataEvent) -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(AppColors.background)
            .padding(horizontal = 16.dp)
    ) {
        val scrollState = rememberScrollState()
        // The weight(1f) gives the scrolling form all the height left after the footer, so the
        // footer stays pinned at the bottom. The same scrollState is passed down to renderForm for
        // its auto-scroll effects.
        Box(modifier = Modifier.weight(1f).verticalScroll(scrollState)) {
            Column(modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
                renderForm(state, onEvent, scrollState)
            }
            // Drawn after the form inside the same Box, so the image overlays the top-end corner
            // of the form and scrolls with it. A bundled drawable is used when coinImage is null.
            Box(modifier = Modifier.align(Alignment.TopEnd).padding(top = 58.dp, end = 16.dp)) {
                AppImage(modifier = Modifier.size(140.dp), image = state.coinImage ?: ResourceImage(2131231552))
            }
        }
        Column(modifier = Modifier.fillMaxWidth()) {
            AppDivider()
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                AppText(text = localizedString(2131887101), style = LocalAppTypography.current.body16)
                val fee = state.feeState
                val isFeeLoading = fee is FeeState.Loading
                // While the fee is loading, a localized placeholder is shown in place of the
                // amount.
                val feeText = when (fee) {
                    is FeeState.Loading -> localizedString(2131887092)
                    is FeeState.Loaded -> fee.amount
                }
                // The fee gets the primary colour only when it has loaded and there is no fee
                // error. Either loading or an error makes it muted.
                AppText(
                    text = feeText,
                    modifier = Modifier.testTag("send_data_fee_amount"),
                    style = LocalAppTypography.current.body16,
                    color = if (!state.hasFeeError && !isFeeLoading) AppColors.textPrimary else AppColors.textMuted
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                AppText(text = localizedString(2131887119), style = LocalAppTypography.current.body16)
                // The final amount is always shown; only its colour reflects isFinalAmountValid.
                AppText(
                    text = state.finalAmount,
                    modifier = Modifier.testTag("send_data_final_amount"),
                    style = LocalAppTypography.current.body16Medium,
                    color = if (state.isFinalAmountValid) AppColors.textPrimary else AppColors.textSecondary
                )
            }
            VerticalSpacer(height = 8.dp)
            // The continue button is hidden while the keyboard is open
            if (!keyboardVisibleAsState().value) {
                // The spacers sit inside the condition, so the footer also loses this padding
                // while the keyboard is up.
                VerticalSpacer(height = 8.dp)
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth().testTag("send_data_continue"),
                    text = localizedString(2131886797),
                    enabled = state.isSendButtonEnabled,
                    onClick = { onEvent(SendDataEvent.ContinueClicked) }
                )
                VerticalSpacer(height = 16.dp)
            }
        }
    }
}

/**
 * The opt-in is required by the WindowInsets.isImeVisible read further down.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun renderForm(state: SendDataState, onEvent: (SendDataEvent) -> Unit, scrollState: ScrollState) {
    val addressErrorStringId = state.addressErrorStringId
    val isDescriptionOpened = state.isAddDescriptionOpened
    // Locale.ROOT keeps the upper-casing independent of the device locale, so a locale with
    // special case rules does not change the letters. maxLines = 1 keeps a long coin code from
    // wrapping.
    AppText(
        text = "${localizedString(2131887799)} ${state.coinCode}".uppercase(Locale.ROOT),
        modifier = Modifier.fillMaxWidth().testTag("send_data_title"),
        style = LocalAppTypography.current.heading30,
        maxLines = 1
    )
    AppDivider(modifier = Modifier.padding(top = 24.dp, bottom = 16.dp))
    Column(
        modifier = Modifier
            .appBorder(2.dp, LocalAppColors.current.border, RoundedCornerShape(12.dp))
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center
    ) {
        // The two chips share one styling. Outer padding places each chip, the background is
        // painted, and the inner padding then sits inside the pill.
        Row(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp)
                .background(AppColors.chipBackground, RoundedCornerShape(16.dp))
                .padding(horizontal = 8.dp, vertical = 4.dp)
        ) {
            AppText(text = localizedString(2131887436).uppercase(Locale.ROOT), style = LocalAppTypography.current.label12)
            HorizontalSpacer(width = 8.dp)
            AppText(text = state.networkName.uppercase(Locale.ROOT), style = LocalAppTypography.current.caption14)
        }
        Row(
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp, bottom = 16.dp)
                .background(AppColors.chipBackground, RoundedCornerShape(16.dp))
                .padding(horizontal = 8.dp, vertical = 4.dp)
        ) {
            AppText(text = localizedString(2131886225).uppercase(Locale.ROOT), style = LocalAppTypography.current.label12)
            HorizontalSpacer(width = 8.dp)
            // The balance is upper-cased here but shown unchanged in the row under the amount
            // input.
            AppText(text = state.availableBalance.uppercase(Locale.ROOT), style = LocalAppTypography.current.caption14)
        }
    }
    AppDivider(modifier = Modifier.padding(top = 12.dp, bottom = 32.dp))
    AppText(text = state.walletAddressTitle.asString(), style = LocalAppTypography.current.body16)
    Row(modifier = Modifier.padding(top = 8.dp, bottom = 8.dp).height(48.dp).fillMaxWidth()) {
        val focusManager = LocalFocusManager.current
        AppTextField(
            value = state.address,
            onValueChange = { onEvent(SendDataEvent.AddressChanged(it)) },
            modifier = Modifier.fillMaxHeight().weight(1f),
            tag = "send_data_address_input",
            placeholder = localizedString(2131887814),
            textStyle = LocalAppTypography.current.body16,
            trailingContent = {},
            onFocusChanged = { focusState ->
                if (!focusState.isFocused) {
                    onEvent(SendDataEvent.AddressFocusLost(state.address))
                }
            }
        )
        BorderedIconButton(
            modifier = Modifier.padding(start = 8.dp).size(48.dp),
            icon = ResourceImage(2131231461),
            cornerRadius = 8.dp,
            borderWidth = 1.dp,
            onClick = { onEvent(SendDataEvent.ScanAddressClicked) }
        )
    }
    // The error row is composed only when an error id is set, and its text is resolved through
    // localizedString.
    if (addressErrorStringId != null) {
        AppText(
            text = localizedString(addressErrorStringId),
            modifier = Modifier
                .background(LocalAppColors.current.palette.errorBackground, RoundedCornerShape(4.dp))
                .padding(horizontal = 8.dp, vertical = 2.dp)
                .fillMaxWidth()
                .testTag("send_data_address_error"),
            style = LocalAppTypography.current.caption14,
            color = LocalAppColors.current.error
        )
    }
    // The internal-send checkbox appears only while the address is editable.
    if (state.isAddressEditable) {
        CheckboxRow(
            modifier = Modifier.padding(top = 8.dp),
            text = localizedString(2131888287),
            checked = state.isSendViaInternalChecked,
            onCheckedChange = { onEvent(SendDataEvent.SendViaInternalChanged(it)) }
        )
    }
    AppDivider(modifier = Modifier.padding(top = 24.dp, bottom = 20.dp))
    // Reading isImeVisible here makes keyboard changes recompose this function and restart the
    // effects keyed on it below.
    val isImeVisible = WindowInsets.isImeVisible
    // Updated through the focus callback passed to renderAmountInput, so this composable knows
    // when the amount field is focused.
    var isAmountFocused by remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    // Keeps the amount input visible above the keyboard
    LaunchedEffect(isAmountFocused, isImeVisible) {
        // The effect restarts whenever either key changes, and it scrolls only when both are true.
        // This covers focusing the field before the keyboard appears and the keyboard appearing
        // after focus.
        if (isImeVisible && isAmountFocused) {
            // The scroll runs in the remembered composition scope instead of the effect's own
            // scope. A key change that restarts the effect therefore does not cancel an animation
            // already in progress.
            coroutineScope.launch { scrollState.animateScrollTo(scrollState.maxValue) }
        }
    }
    // The amount input receives state.crypto as its currency.
    renderAmountInput(state.crypto, state.amountState, onEvent, { isAmountFocused = it.isFocused })
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 24.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        AppText(text = localizedString(2131886219), style = LocalAppTypography.current.body16)
        AppText(
            text = state.availableBalance,
            modifier = Modifier.testTag("send_data_available"),
            style = LocalAppTypography.current.body16,
            color = AppColors.textPrimary
        )
    }
    // The whole row toggles the description section through an event. The section opens only once
    // state.isAddDescriptionOpened changes.
    Row(
        modifier = Modifier
            .padding(top = 24.dp, bottom = 8.dp)
            .clickable { onEvent(SendDataEvent.DescriptionToggled) }
    ) {
        // The circle is filled with the accent colour once a description has been typed, and uses
        // the chip colour while it is empty. The icon inside switches with the opened flag.
        Box(
            modifier = Modifier
                .size(20.dp)
                .background(
                    if (state.description.isEmpty()) AppColors.chipBackground else AppColors.accent,
                    RoundedCornerShape(10.dp)
                )
        ) {
            AppIcon(
                icon = ResourceImage(if (isDescriptionOpened) 2131231403 else 2131231443),
                modifier = Modifier.size(20.dp)
            )
        }
        AppText(
            text = localizedString(2131886120),
            modifier = Modifier.padding(start = 8.dp).testTag("send_data_description_button"),
            style = LocalAppTypography.current.body16
        )
    }
    if (isDescriptionOpened) {
        // Both the requester and the focus flag are remembered inside the if, so they are
        // discarded when the section closes and created fresh when it reopens.
        val focusRequester = remember { FocusRequester() }
        var isDescriptionFocused by remember { mutableStateOf(false) }
        AppTextField(
            value = state.description,
            onValueChange = { onEvent(SendDataEvent.DescriptionChanged(it)) },
            modifier = Modifier.height(48.dp).testTag("send_data_description"),
            tag = "send_data_description_input",
            trailingContent = {},
            focusRequester = focusRequester,
            onFocusChanged = { isDescriptionFocused = it.isFocused }
        )
        // This runs after the field above is composed, so the requester is attached when focus is
        // requested. Keyed on the requester, it fires once per opening of the section.
        LaunchedEffect(focusRequester) {
            focusRequester.requestFocus()
        }
        // Keeps the description input visible above the keyboard
        LaunchedEffect(isDescriptionFocused, isImeVisible) {
            // Unlike the amount effect, this scrolls on focus alone, without checking the
            // keyboard. The isImeVisible key makes it scroll again once the keyboard appears. The
            // scroll runs in the effect's own scope, so a key change cancels it.
            if (isDescriptionFocused) {
                scrollState.animateScrollTo(scrollState.maxValue)
            }
        }
    }
}
