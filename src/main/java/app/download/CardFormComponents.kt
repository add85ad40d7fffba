/*
 * Builds Compose pieces for a card form and adds two Android helpers. CategoryRow shows an IBAN
 * label over a bordered row with a spinner and the item's message, next to an icon button.
 * CardNumberComponent collects the view model's flows and works out which scheme icons to show. It
 * then lays out an optional info view that opens a bottom sheet, an input field with a chosen
 * trailing icon, and a scheme row under the field. StateItem draws one selectable row, while
 * findRootView and isEmulator stand apart from the UI.
 */
package app.download

import android.app.Activity
import android.os.Build
import android.view.View
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import app.R
import app.cardform.icons.SchemeIconsState
import app.cardform.number.CardNumberViewModel
import app.draw.ResourceId
import app.welrazo.IbanPendingItem
import app.ui.button.IconButton
import app.support.AppText
import app.support.CardSchemeIconRow
import app.ui.components.DetectedSchemeIcon
import app.support.Gap
import app.ui.components.ImageComponent
import app.ui.components.InfoBottomSheet
import app.ui.components.InputField
import app.ui.components.SchemeIcons
import app.ui.components.TextLabel
import app.ui.theme.AppColors
import app.ui.theme.AppShapes
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import com.garvatro.address.model.State
import component.state.TextLabelState
import component.ComponentStyle
import crash.CrashReporter
import kotlinx.coroutines.launch

/**
 * Lays out a 24dp gap, the label, a 16dp gap, then the message row; the spinner has no progress
 * value, so it spins for as long as the row is shown, whatever the item holds.
 */
@Composable
fun CategoryRow(item: IbanPendingItem) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Gap(height = 24.dp)
        AppText(
            stringResource(R.string.label_iban),
            Modifier.padding(horizontal = 16.dp),
            LocalAppTypography.current.label14,
            LocalAppColors.current.primary
        )
        Gap(height = 16.dp)
        Row(modifier = Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the bordered box all width left after the 8dp gap and the 48dp
            // button.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .height(48.dp)
                    .clip(AppShapes.medium)
                    .border(1.dp, AppColors.Border, AppShapes.medium)
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(18.dp),
                    color = LocalAppColors.current.primary,
                    strokeWidth = 2.dp
                )
                Gap(16.dp)
                AppText(
                    item.message.asString(),
                    style = LocalAppTypography.current.label14,
                    color = LocalAppColors.current.primary
                )
            }
            Gap(8.dp)

            IconButton(
                Modifier.testTag("iban_copy_button").size(48.dp),
                ResourceId(2131231073),
                false,
                8.dp,
                1.dp,
                onClick = { }
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
@Composable
fun CardNumberComponent(viewModel: CardNumberViewModel) {
    // Screens narrower than 360dp get a 295dp minimum sheet height and all others 342dp, so a
    // 320dp-wide phone gets 295 and a 411dp one gets 342.
    val sheetMinHeight = if (LocalConfiguration.current.screenWidthDp < 360) 295 else 342
    // Paired with indication = null below, so the info view takes clicks without a ripple.
    val interactionSource = remember { MutableInteractionSource() }
    val cardSchemes by viewModel.cardSchemes.collectAsState()
    val schemeIcons by viewModel.schemeIcons.collectAsState()
    val cardScheme by viewModel.schemeState.cardScheme.collectAsState()
    val detectedScheme by viewModel.schemeState.detectedScheme.collectAsState()
    val showInfoSheet = remember { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // derivedStateOf tracks the State reads behind schemeIcons and cardSchemes, so iconsState
    // recomputes when either flow emits even though remember has no keys.
    val iconsState = remember { derivedStateOf { SchemeIconsState(schemeIcons, cardSchemes) } }

    val showDetectedScheme = iconsState.value.showDetectedScheme
    val showSchemesInField = iconsState.value.showSchemesInField
    val showInfoView = iconsState.value.showInfoView

    // Keyed on its inputs so the lambda keeps its identity between recompositions, which keeps the
    // trailingIcon memo below from changing needlessly.
    val detectedSchemeIcon: @Composable () -> Unit = remember(schemeIcons, detectedScheme) {
        @Composable { DetectedSchemeIcon(viewModel, schemeIcons, detectedScheme) }
    }
    // Null when schemes are not shown in the field, so with no detected scheme the field gets no
    // trailing icon.
    val schemesInFieldIcon: (@Composable () -> Unit)? = remember(showSchemesInField, cardScheme, cardSchemes) {
        if (showSchemesInField) {
            @Composable { SchemeIcons(cardScheme, cardSchemes) }
        } else {
            null
        }
    }
    // The field shows the detected scheme when there is one, otherwise the accepted schemes (if any).
    val trailingIcon = remember(showDetectedScheme, detectedSchemeIcon, schemesInFieldIcon) {
        if (showDetectedScheme) detectedSchemeIcon else schemesInFieldIcon
    }

    Column(modifier = viewModel.viewStyle.modifier.wrapContentHeight()) {
        if (showInfoView) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(interactionSource = interactionSource, indication = null) {
                        showInfoSheet.value = true
                    }
                    .semantics { testTagsAsResourceId = true }
                    .testTag("info_view"),
                contentAlignment = Alignment.CenterEnd
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    ImageComponent(viewModel.viewStyle.infoIconStyle)
                    TextLabel(viewModel.viewStyle.infoTextStyle, viewModel.viewStyle.infoTextState)
                }
            }
            // The sheet is composed only while the flag is true; dismissing first runs the hide
            // animation and clears the flag in invokeOnCompletion, so the sheet is not dropped
            // from composition mid-animation.
            if (showInfoSheet.value) {
                InfoBottomSheet(
                    {
                        scope.launch { sheetState.hide() }.invokeOnCompletion {
                            showInfoSheet.value = false
                        }
                    },
                    sheetState,
                    viewModel.viewStyle.infoSheetContent,
                    Modifier.fillMaxWidth().sizeIn(minHeight = sheetMinHeight.dp)
                )
            }
        }

        // copy swaps in only the trailing icon for this call and leaves every other field of the
        // view model's input state as it is.
        InputField(
            viewModel.inputFieldStyle,
            viewModel.inputComponentState.copy(
                inputFieldState = viewModel.inputComponentState.inputFieldState.copy(trailingIcon = trailingIcon)
            ),
            viewModel::onInputTextChanged,
            { isFocused ->
                if (isFocused) showInfoSheet.value = false
                // Gaining focus has already cleared the sheet flag, which removes the sheet
                // without its hide animation; the view model then gets every focus change, gained
                // or lost.
                viewModel.onFocusChanged(isFocused)
            },
            "card_number_input"
        )
        // The accepted schemes show under the field exactly when they are not shown inside it, so
        // they appear in only one of the two places.
        if (!showSchemesInField) {
            CardSchemeIconRow(
                cardSchemes,
                Modifier
                    .padding(top = 10.dp)
                    .wrapContentHeight()
                    .testTag("scheme_component_below_card_number")
            )
        }
    }
}

/**
 * Draws one state row with its code, a name that fills the remaining width and a radio button
 * reflecting enabled; the whole row handles the click.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun StateItem(
    state: State,
    enabled: Boolean,
    onClick: () -> Unit,
    nameStyle: ComponentStyle,
    codeStyle: ComponentStyle,
    bubbleLineHeight: Color,
    bubbleLineHeightvalue: Color
) {
    // Keyed on the field value, so a new state with a different code or name replaces the held
    // text instead of keeping the first one.
    val code = remember(state.code) { mutableStateOf(state.code) }
    val displayName = remember(state.displayName) { mutableStateOf(state.displayName) }

    // The test tag is the display name, so UI tests find rows by name; two states with the same
    // name get the same tag.
    Box(
        modifier = Modifier
            .clickable { onClick() }
            .fillMaxWidth()
            .semantics { testTagsAsResourceId = true }
            .testTag(displayName.value)
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            TextLabel(codeStyle, TextLabelState(code))
            TextLabel(nameStyle.copy(modifier = nameStyle.modifier.weight(1f)), TextLabelState(displayName))
            // A null onClick leaves the radio button without its own click handling, so taps land
            // on the row's clickable and call onClick.
            RadioButton(
                selected = enabled,
                onClick = null,
                colors = RadioButtonDefaults.colors(
                    selectedColor = bubbleLineHeight,
                    unselectedColor = bubbleLineHeightvalue
                )
            )
        }
    }
}

/**
 * Returns the root view of the activity's window, or null when the receiver is null, the window is
 * null, CrashReporter.isCrashing returns true, or reading the view throws.
 */
fun Activity?.findRootView(): View? {
    // The class that declares this file's top-level functions.
    val fileClass = object {}.javaClass.enclosingClass
    // Checked before the receiver or window is touched, so nothing is read while the reporter
    // reports a crash for this file's class.
    if (CrashReporter.isCrashing(fileClass)) return null
    if (this == null) return null

    return try {
        val window = window ?: return null
        window.decorView.rootView
    } catch (e: Exception) {
        null
    } catch (e: Throwable) {
        CrashReporter.handle(fileClass, e)
        null
    }
}

/**
 * Returns true if any Build field matches one of these text checks; for example a fingerprint
 * beginning "generic" is enough on its own, while the brand and device checks count only when both
 * begin with "generic".
 */
fun isEmulator(): Boolean {
    return Build.FINGERPRINT.startsWith("generic")
            || Build.FINGERPRINT.startsWith("unknown")
            || Build.MODEL.contains("google_sdk")
            || Build.MODEL.contains("Emulator")
            || Build.MODEL.contains("Android SDK built for x86")
            || Build.MANUFACTURER.contains("Genymotion")
            || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
            || "google_sdk" == Build.PRODUCT
}
