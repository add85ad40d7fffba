/*
 * Renders a password-creation screen with Jetpack Compose and writes values into an Android Parcel
 * as size-prefixed fields. The screen reads everything from a PasswordCreateState and reports user
 * actions back as PasswordEvent values through onEvent, keeping only the two show-password toggles
 * as local state. Fields and checkboxes change only when the caller passes an updated state back
 * in. PolicyCheckbox and TermsCheckbox turn tagged string resources into text with clickable link
 * pieces. Each write* helper writes nothing for null input; otherwise it wraps its payload between
 * beginObjectHeader and finishObjectHeader, which must be called in that order with the offset the
 * first one returns.
 */
package app.support2

import app.support.AppDivider


import app.support.Gap as AppSpacer
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import app.R
import app.compose.state.rememberKeyboardVisible
import app.password.PasswordCreateState
import app.password.PasswordEvent
import app.password.PasswordRuleChip
import app.password.passwordRules
import app.ui.button.PrimaryButton
import app.ui.components.AppCheckbox
import app.ui.fields2.PasswordTextField
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Password creation screen: two password inputs, consents and policy checkboxes and a continue button.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalComposeUiApi::class)
@Composable
fun PasswordCreateContent(state: PasswordCreateState, modifier: Modifier = Modifier, onEvent: (PasswordEvent) -> Unit) {
    // Two focus requesters are destructured from one remember, so the same pair survives
    // recomposition and is handed to the password and repeat fields.
    val (passwordFocus, repeatFocus) = remember { FocusRequester.createRefs() }
    // verticalScroll lets the whole form scroll when the rule chips, fields and checkboxes are
    // taller than the screen.
    Column(
        modifier = modifier
            .background(LocalAppColors.current.background)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // The title resource comes from state, so the same layout can show different headings; it
        // is upper-cased after lookup.
        Text(
            text = stringResource(state.titleId).uppercase(),
            modifier = Modifier.padding(start = 16.dp, top = 16.dp).testTag("password_create_title"),
            color = LocalAppColors.current.onBackground,
            style = LocalAppTypography.current.heading30
        )
        Text(
            text = stringResource(R.string.create_password_description),
            modifier = Modifier.padding(start = 16.dp, top = 24.dp, bottom = 8.dp),
            color = LocalAppColors.current.onBackground,
            style = LocalAppTypography.current.body16
        )
        // Rule chips wrap onto new lines with 4 dp gaps both ways instead of overflowing one row.
        FlowRow(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            state.passwordRules.forEach { rule -> PasswordRuleChip(rule) }
        }
        // Visibility lives only in this composition and is never sent as an event, so it starts
        // hidden again whenever the screen is recreated.
        var passwordVisible by remember { mutableStateOf(false) }
        // Text changes go out as PasswordChanged and come back in state.password; without that
        // round trip the field would not show typed characters.
        PasswordTextField(
            value = state.password,
            onValueChange = { onEvent(PasswordEvent.PasswordChanged(it)) },
            label = stringResource(2131886214),
            modifier = Modifier.padding(start = 16.dp, top = 32.dp, end = 16.dp).testTag("password_create_input"),
            errorText = state.errorStringId?.let { stringResource(it) },
            focusRequester = passwordFocus,
            isPasswordVisible = passwordVisible,
            onVisibilityToggle = { passwordVisible = !passwordVisible },
            onFocusChanged = { onEvent(PasswordEvent.PasswordFocusChanged(it)) }
        )
        // The repeat field keeps its own toggle, so showing one password does not reveal the
        // other.
        var repeatPasswordVisible by remember { mutableStateOf(false) }
        // This field passes no onFocusChanged, so focus events come only from the first password
        // field.
        PasswordTextField(
            value = state.repeatPassword,
            onValueChange = { onEvent(PasswordEvent.RepeatPasswordChanged(it)) },
            label = stringResource(2131886170),
            modifier = Modifier.padding(start = 16.dp, top = 32.dp, end = 16.dp).testTag("password_repeat_input"),
            errorText = state.repeatErrorStringId?.let { stringResource(it) },
            focusRequester = repeatFocus,
            isPasswordVisible = repeatPasswordVisible,
            onVisibilityToggle = { repeatPasswordVisible = !repeatPasswordVisible }
        )
        // The consents row is built only when state asks for it, so its checkbox and test tag are
        // absent otherwise.
        if (state.isConsentsVisible) {
            Row(modifier = Modifier.padding(start = 16.dp, top = 24.dp)) {
                // The click sends the negated current value rather than flipping anything here;
                // the box changes only after state returns with the new flag.
                AppCheckbox(
                    checked = state.isConsentsChecked,
                    onClick = { onEvent(PasswordEvent.ToggleConsents(!state.isConsentsChecked)) },
                    modifier = Modifier.testTag("consents_checkbox")
                )
                Text(
                    text = stringResource(R.string.consents_checkbox_label),
                    modifier = Modifier.align(Alignment.CenterVertically).padding(start = 16.dp),
                    style = LocalAppTypography.current.caption14
                )
            }
        }
        // keyboardVisible is observable state, so reading .value here recomposes the column when
        // the keyboard opens or closes.
        val keyboardVisible = rememberKeyboardVisible()
        // Keyed on the visibility value, the effect runs once on entry and again on every change,
        // reporting the current value to the event handler.
        LaunchedEffect(keyboardVisible.value) {
            onEvent(PasswordEvent.KeyboardVisibilityChanged(keyboardVisible.value))
        }
        // The bottom part is hidden while the keyboard is shown
        if (!keyboardVisible.value) {
            // The weighted spacer sits before the bottom block to take up leftover column height
            // above it.
            Spacer(modifier = Modifier.weight(1f))
            AppSpacer(height = 12.dp)
            AppDivider()
            // Each policy block below is emitted only when its visible flag is set, so any mix of
            // the three can appear.
            if (state.isTermsPolicyVisible) {
                TermsCheckbox(
                    checked = state.isTermsPolicyChecked,
                    onEvent = onEvent
                )
            }
            // Custody and execution rows share PolicyCheckbox and differ only in label, test tags
            // and the events they send.
            if (state.isCustodyPolicyVisible) {
                PolicyCheckbox(
                    checked = state.isCustodyPolicyChecked,
                    labelId = R.string.fatka_custody_tic_label,
                    checkboxTag = "custody_policy_checkbox",
                    linkTag = "custody_policy_link",
                    onLinkClick = { onEvent(PasswordEvent.OpenTermsOfCustody) },
                    onCheckedChange = { onEvent(PasswordEvent.ToggleTermsOfCustody(it)) }
                )
            }
            if (state.isExecutionPolicyVisible) {
                PolicyCheckbox(
                    checked = state.isExecutionPolicyChecked,
                    labelId = R.string.fatka_execution_tic_label,
                    checkboxTag = "execution_policy_checkbox",
                    linkTag = "execution_policy_link",
                    onLinkClick = { onEvent(PasswordEvent.OpenTermsOfExecution) },
                    onCheckedChange = { onEvent(PasswordEvent.ToggleTermsOfExecution(it)) }
                )
            }
            // The 12 dp gap is tied to the terms flag alone, not to the other two policies.
            if (state.isTermsPolicyVisible) {
                Spacer(modifier = Modifier.height(12.dp))
            }
            // Enabling comes entirely from state, so any rule checking that lives outside this
            // screen; a click just sends Save.
            PrimaryButton(
                modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 8.dp).testTag("continue_"),
                text = stringResource(R.string.action_continue),
                color = LocalAppColors.current.buttons.primary,
                enabled = state.isContinueButtonEnabled,
                onClick = { onEvent(PasswordEvent.Save) }
            )
        }
    }

}
/**
 * Draws one checkbox row whose label has a single link segment; clicks on the box and on the link
 * go to separate callbacks.
 */
@Composable
fun PolicyCheckbox(checked: Boolean, labelId: Int, checkboxTag: String, linkTag: String, onLinkClick: () -> Unit, onCheckedChange: (Boolean) -> Unit) {
    Row(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // Like the other checkboxes, it reports the inverted value and relies on the caller to
        // update checked.
        AppCheckbox(
            checked = checked,
            onClick = { onCheckedChange(!checked) },
            modifier = Modifier.testTag(checkboxTag)
        )
        val rawText = stringResource(labelId)
        // The font for the link span is built from a resource id and applied only to the link
        // text.
        val linkFont = FontFamily(Font(2131296263))
        // The label is split on markup tags: leading text, link text and an optional trailing text
        val label = remember(rawText) {
            val parts = Regex("<[^>]*>").split(rawText)
            buildAnnotatedString {
                append(parts[0])
                // pushLink opens a clickable annotation that covers everything appended until the
                // matching pop.
                pushLink(LinkAnnotation.Clickable(tag = "Policy", linkInteractionListener = { onLinkClick() }))
                withStyle(SpanStyle(fontFamily = linkFont)) {
                    append(parts[1])
                }
                // pop closes the link so the optional trailing text stays plain.
                pop()
                // A label that ends with its closing tag gives only two pieces, so the third is
                // appended only when present.
                if (parts.size > 2) {
                    append(parts[2])
                }
            }
        }
        // BasicText is used because it handles the LinkAnnotation click; the link tag is set on
        // the whole text.
        BasicText(
            text = label,
            modifier = Modifier.align(Alignment.CenterVertically).padding(start = 16.dp).testTag(linkTag),
            style = LocalAppTypography.current.caption14.copy(color = LocalAppColors.current.onBackground)
        )
    }
}
/**
 * Builds the terms row where the label can hold several links, each reported with its own index.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TermsCheckbox(checked: Boolean, onEvent: (PasswordEvent) -> Unit) {
    val rawText = stringResource(2131886803)
    // Empty pieces are dropped, so back-to-back tags or a tag at either end leave no blank Text
    // items.
    val parts = remember(rawText) { Regex("<[^>]*>").split(rawText).filter { it.isNotEmpty() } }
    val linkStyle = LocalAppTypography.current.caption14.copy(
        color = LocalAppColors.current.onBackground,
        fontFamily = FontFamily(Font(2131296263))
    )
    // Plain pieces share the caption style without the link font.
    val textStyle = LocalAppTypography.current.caption14.copy(color = LocalAppColors.current.onBackground)
    Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // The checkbox sends ToggleTermsPolicy with the inverted value rather than changing
        // anything locally.
        AppCheckbox(
            checked = checked,
            onClick = { onEvent(PasswordEvent.ToggleTermsPolicy(!checked)) },
            modifier = Modifier.testTag("terms_policy_checkbox")
        )
        // FlowRow lets the separate text pieces wrap like one sentence across lines.
        FlowRow(modifier = Modifier.align(Alignment.CenterVertically).padding(start = 16.dp)) {
            // Link pieces are found by parity: for "Read <a>Terms</a> and <a>Privacy</a>" the
            // pieces are "Read ", "Terms", " and ", "Privacy"; index 1 sends link 0 and index 3
            // sends link 1 via index / 2. This holds while the text starts with plain words.
            parts.forEachIndexed { index, part ->
                if (index % 2 == 1) {
                    Text(
                        text = part,
                        modifier = Modifier.clickable { onEvent(PasswordEvent.OpenTermsLink(index / 2)) },
                        style = linkStyle
                    )
                } else {
                    Text(text = part, style = textStyle)
                }
            }
        }
    }
}

/**
 * A null bundle adds no header or bytes, so the field is simply absent from the parcel.
 */
fun writeBundle(parcel: Parcel, header: Int, bundle: Bundle?) {
  if (bundle == null) {
    return
  }
  var off: Int = beginObjectHeader(parcel, header)
  parcel.writeBundle(bundle)
  finishObjectHeader(parcel, off)
}

/**
 * The header records the byte length, and the payload itself carries its own array length.
 */
fun writeByteArray(parcel: Parcel, header: Int, byteArray: ByteArray?) {
  if (byteArray == null) {
    return
  }
  var off: Int = beginObjectHeader(parcel, header)
  parcel.writeByteArray(byteArray)
  finishObjectHeader(parcel, off)
}

/**
 * Writes the binder object reference inside the sized header.
 */
fun writeBinder(parcel: Parcel, header: Int, ibinder: IBinder?) {
  if (ibinder == null) {
    return
  }
  var off: Int = beginObjectHeader(parcel, header)
  parcel.writeStrongBinder(ibinder)
  finishObjectHeader(parcel, off)
}

fun writeIntArray(parcel: Parcel, header: Int, arr: IntArray?) {
  if (arr == null) {
    return
  }
  var off: Int = beginObjectHeader(parcel, header)
  parcel.writeIntArray(arr)
  finishObjectHeader(parcel, off)
}

/**
 * Writes the count, then each element as a single int; a list of 3 takes 4 ints, 16 bytes, so the
 * patched size is 16.
 */
fun writeIntegerList(parcel: Parcel, header: Int, list: MutableList<Int>?) {
  if (list == null) {
    return
  }
  var off: Int = beginObjectHeader(parcel, header)
  var count: Int = list.size
  parcel.writeInt(count)
  var i: Int = 0
  while (i < count) {
    parcel.writeInt(list.get(i))
    i++
  }
  finishObjectHeader(parcel, off)
}

/**
 * flags are passed straight to the item's writeToParcel.
 */
fun writeParcelable(parcel: Parcel, header: Int, parcelable: Parcelable?, flags: Int) {
  if (parcelable == null) {
    return
  }
  var off: Int = beginObjectHeader(parcel, header)
  parcelable.writeToParcel(parcel, flags)
  finishObjectHeader(parcel, off)
}

fun writeString(parcel: Parcel, header: Int, string: String?) {
  if (string == null) {
    return
  }
  var off: Int = beginObjectHeader(parcel, header)
  parcel.writeString(string)
  finishObjectHeader(parcel, off)
}

/**
 * Null entries inside a non-null array are still written by Parcel.writeStringArray; only a null
 * array is skipped.
 */
fun writeStringArray(parcel: Parcel, header: Int, strArr: Array<String?>?) {
  if (strArr == null) {
    return
  }
  var off: Int = beginObjectHeader(parcel, header)
  parcel.writeStringArray(strArr)
  finishObjectHeader(parcel, off)
}

fun writeStringList(parcel: Parcel, header: Int, list: MutableList<String?>?) {
  if (list == null) {
    return
  }
  var off: Int = beginObjectHeader(parcel, header)
  parcel.writeStringList(list)
  finishObjectHeader(parcel, off)
}

/**
 * After the count, each slot is either a 0 for a null item or a size followed by the item's bytes.
 */
fun writeParcelableArray(parcel: Parcel, header: Int, parcelableArr: Array<Parcelable?>?, flags: Int) {
  if (parcelableArr == null) {
    return
  }
  var off: Int = beginObjectHeader(parcel, header)
  var N: Int = parcelableArr.size
  parcel.writeInt(N)
  var i: Int = 0
  while (i < N) {
    // Items are read one by one, so nulls can sit at any index.
    var pos: Parcelable? = parcelableArr.get(i)
    if (pos == null) {
      parcel.writeInt(0)
    } else {
      // Presence marker, then the item's size is patched in front of its data
      var start: Int = parcel.dataPosition()
      // This int reserves the slot; the later write at start overwrites it, so a present item ends
      // up marked by its byte length there.
      parcel.writeInt(1)
      var dataStart: Int = parcel.dataPosition()
      pos.writeToParcel(parcel, flags)
      var end: Int = parcel.dataPosition()
      parcel.setDataPosition(start)
      // If the item wrote 12 bytes, end - dataStart is 12 and that value replaces the 1 at start.
      parcel.writeInt(end - dataStart)
      // Returning to end puts the next item after this one's data rather than over it.
      parcel.setDataPosition(end)
    }
    i++
  }
  finishObjectHeader(parcel, off)
}

/**
 * Same layout as writeParcelableArray, but every item is written with flags 0 since no flags
 * parameter is taken.
 */
fun writeParcelableList(parcel: Parcel, header: Int, list: MutableList<Parcelable?>?) {
  if (list == null) {
    return
  }
  var off: Int = beginObjectHeader(parcel, header)
  var N: Int = list.size
  parcel.writeInt(N)
  var i: Int = 0
  while (i < N) {
    var pos: Parcelable? = list.get(i)
    if (pos == null) {
      parcel.writeInt(0)
    } else {
      // Presence marker, then the item's size is patched in front of its data
      var start: Int = parcel.dataPosition()
      parcel.writeInt(1)
      var dataStart: Int = parcel.dataPosition()
      pos.writeToParcel(parcel, 0)
      var end: Int = parcel.dataPosition()
      parcel.setDataPosition(start)
      parcel.writeInt(end - dataStart)
      parcel.setDataPosition(end)
    }
    i++
  }
  finishObjectHeader(parcel, off)
}

// Writes the field header with a placeholder size and returns the position where the data starts
fun beginObjectHeader(parcel: Parcel, header: Int): Int {
  // -65536 has all upper 16 bits set, so for header values from 0 to 65535 the first int holds the
  // header in its low half; the second int is a zero placeholder for the size.
  parcel.writeInt(-65536 or header)
  parcel.writeInt(0)
  // The returned position is where the payload begins and must be passed unchanged to
  // finishObjectHeader.
  return parcel.dataPosition()
}

// Patches the size written by beginObjectHeader
fun finishObjectHeader(parcel: Parcel, start: Int) {
  var end: Int = parcel.dataPosition()
  // A parcel int is 4 bytes, so start - 4 is the placeholder. For example, with the header at 100,
  // the placeholder is at 104 and the data starts at 108; 20 bytes end at 128, so 20 goes into 104
  // and writing resumes at 128.
  parcel.setDataPosition(start - 4)
  parcel.writeInt(end - start)
  parcel.setDataPosition(end)
}

/**
 * Packs two values into one int, val2 in the high 16 bits; val1 = 5 and val2 = 3 give 3 * 65536 +
 * 5 = 196613. The halves stay separate only if val1 is between 0 and 65535.
 */
fun writeIntPair(parcel: Parcel, val1: Int, val2: Int) {
  parcel.writeInt((`val2` shl 16) or `val1`)
}
