/*
 * Builds Compose text inputs on one shared composable, TextInputField. It draws an optional
 * background and then a row of leading content, the text area and trailing content on top of it.
 * The password, phone and masked variants differ only in the arguments they pass: keyboard
 * options, a visual transformation, icons and a border that changes with focus. Focus is tracked
 * inside TextInputField and passed both to the caller's onFocus callback and to backgroundContent.
 * Two helpers remember a ComputeCompletion or a FieldValueState across recompositions. A second
 * MaskedTextField overload renames its parameters and delegates to the first.
 */
package app.textfield.format

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.input.TextFieldState as ComputeCompletion
import androidx.compose.foundation.ScrollState as FieldValueState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jalronex.domain.entities.data.phone.PhoneData
import app.ui.currency.CurrencyState
import app.support.AppText
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography

/**
 * Text input field with placeholder, helper text and optional leading, trailing and background content.
 * While [loading] is set, a progress indicator is shown instead of the input.
 */
@Composable
fun TextInputField(
    value: String,
    onValueChange: (String) -> Unit,
    mark: Modifier,
    testTag: String = "text_input",
    placeholder: String? = null,
    helperText: String? = null,
    readOnly: Boolean = false,
    loading: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    textStyle: TextStyle = LocalAppTypography.current.body16,
    placeholderStyle: TextStyle = LocalAppTypography.current.body16.copy(
        color = LocalAppColors.current.placeholder
    ),
    helperStyle: TextStyle = LocalAppTypography.current.body16,
    textAlign: TextAlign = TextAlign.Start,
    source: VisualTransformation = VisualTransformation.None,
    singleLine: Boolean = true,
    cursorBrush: Brush = SolidColor(Color.Black),
    decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField -> innerTextField() },
    leadingContent: (@Composable RowScope.() -> Unit)? = null,
    trailingContent: (@Composable RowScope.() -> Unit)? = null,
    backgroundContent: (@Composable BoxScope.(Boolean) -> Unit)? = null,
    focusRequester: FocusRequester = remember { FocusRequester() },
    onFocus: (Boolean) -> Unit = {},
) {
    // The focus flag is kept in composition state so a focus change recomposes the background. It
    // stays false until the first onFocusChanged event arrives.
    val isFocused = remember { mutableStateOf(false) }
    Box(modifier = mark) {
        // The background is composed first in the Box, so it sits beneath the row. It gets the
        // current focus flag so it can restyle itself when focused.
        if (backgroundContent != null) {
            backgroundContent(isFocused.value)
        }
        // The row is centered in the Box, so when mark gives the Box a fixed height, as
        // PasswordField's 48.dp does, the content stays vertically centered.
        Row(
            modifier = Modifier.align(Alignment.Center),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (leadingContent != null) {
                leadingContent()
            }
            // While loading, the input, placeholder and helper text are not composed at all. A
            // 16.dp gap, the progress indicator and a weighted spacer fill the middle slot, which
            // keeps trailing content pushed to the end.
            if (loading) {
                Spacer(modifier = Modifier.width(16.dp))
                Divider()
                Spacer(modifier = Modifier.weight(1f))
            } else {
                // The 8.dp gaps on both sides of the text column separate it from the leading and
                // trailing content.
                Spacer(modifier = Modifier.width(8.dp))
                // weight(1f) lets the column take all the width left after leading and trailing
                // content are measured.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .alignByBaseline()
                        .padding(top = 8.dp, bottom = 8.dp)
                ) {
                    // The placeholder and the text field share one Box, so the placeholder
                    // overlays the empty field at the same position.
                    Box(modifier = Modifier.fillMaxWidth()) {
                        // The placeholder shows only while value is empty, so it disappears with
                        // the first typed character. A null placeholder draws nothing.
                        if (placeholder != null && value.isEmpty()) {
                            AppText(
                                text = placeholder,
                                modifier = Modifier
                                    .align(Alignment.CenterStart)
                                    .fillMaxWidth()
                                    .testTag(testTag + "_placeholder_1"),
                                style = placeholderStyle,
                                textAlign = textAlign
                            )
                        }
                        // The field is controlled: it shows value and reports edits through
                        // onValueChange. The caller must pass the new text back as value, or
                        // typing has no visible effect.
                        BasicTextField(
                            value = value,
                            onValueChange = onValueChange,
                            modifier = Modifier
                                .focusRequester(focusRequester)
                                .onFocusChanged { focusState ->
                                    isFocused.value = focusState.isFocused
                                    // The local flag and the caller's callback are updated from
                                    // the same event, so the background and the caller see the
                                    // same focus state.
                                    onFocus(focusState.isFocused)
                                }
                                .fillMaxWidth()
                                .testTag(testTag),
                            readOnly = readOnly,
                            textStyle = textStyle.copy(textAlign = textAlign),
                            keyboardOptions = keyboardOptions,
                            singleLine = singleLine,
                            visualTransformation = source,
                            cursorBrush = cursorBrush,
                            decorationBox = decorationBox
                        )
                    }
                    // The helper text sits under the input whether or not value is empty, and it
                    // is tagged with testTag plus a suffix so tests can find it apart from the
                    // placeholder.
                    if (helperText != null) {
                        AppText(
                            text = helperText,
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag(testTag + "_placeholder_2"),
                            style = helperStyle,
                            color = LocalAppColors.current.placeholder,
                            textAlign = textAlign
                        )
                    }
                }
                Spacer(modifier = Modifier.width(8.dp))
            }
            // Trailing content is composed in both the loading and normal states, unlike the text
            // column.
            if (trailingContent != null) {
                trailingContent()
            }
        }
    }
}

/**
 * Progress indicator shown in place of the input while loading
 */
@Composable
fun RowScope.Divider() {
    // The indicator has a fixed 26.dp size and the primary theme color, and it is centered
    // vertically within the caller's row.
    CircularProgressIndicator(
        modifier = Modifier
            .size(26.dp)
            .align(Alignment.CenterVertically),
        color = LocalAppColors.current.primary
    )
}

/**
 * Password input field with visibility toggle
 */
@Composable
fun PasswordField(
    value: String,
    onValueChange: (String) -> Unit,
    mark: Modifier,
    enabled: Boolean,
    trailingContent: () -> Unit
) {
    // The 48.dp height, 8.dp start padding and fixed test tag are chained after the caller's mark.
    // The enabled flag picks the transformation: true shows the text as typed, false applies
    // PasswordVisualTransformation.
    TextInputField(
        value = value,
        onValueChange = onValueChange,
        mark = mark
            .height(48.dp)
            .padding(start = 8.dp)
            .testTag("password_text_input_field"),
        placeholder = "\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022",
        readOnly = false,
        loading = false,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
        textStyle = LocalAppTypography.current.body16.copy(color = LocalAppColors.current.onBackground),
        source = if (enabled) VisualTransformation.None else PasswordVisualTransformation(),
        trailingContent = {
            IconButton(onClick = trailingContent) {
                // The lock tint follows the same enabled flag as the transformation, so the icon
                // color and the text masking change together. Tapping the button calls
                // trailingContent.
                Icon(
                    imageVector = Icons.Filled.Lock,
                    contentDescription = null,
                    tint = if (enabled) {
                        LocalAppColors.current.primary
                    } else {
                        LocalAppColors.current.placeholder
                    }
                )
            }
        }
    )
}

/**
 * Phone number input field formatted with the given mask
 */
@Composable
fun PhoneField(
    state: PhoneData,
    value: String,
    mask: String,
    placeholder: String?,
    onValueChange: (String) -> Unit,
    mark: Modifier,
    enabled: Boolean,
    currencyState: CurrencyState,
    trailingContent: () -> Unit,
) {
    // The formatter is remembered with mask as its key, so a new MaskFormatter is built only when
    // mask changes. Because it is used as a visual transformation, it changes only what is
    // displayed, and value stays as typed.
    val formatter = remember(mask) { MaskFormatter(mask) }

    // The phone keyboard type is requested. The leading text shows state.toString(), and clicking
    // it calls trailingContent.
    TextInputField(
        value = value,
        onValueChange = onValueChange,
        mark = mark,
        placeholder = placeholder,
        readOnly = false,
        loading = false,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
        textStyle = LocalAppTypography.current.body16.copy(color = LocalAppColors.current.onBackground),
        source = formatter,
        leadingContent = {
            Text(
                text = state.toString(),
                modifier = Modifier.clickable(onClick = trailingContent)
            )
        }
    )
}

/**
 * Text input with a leading icon and a clear action
 */
@Composable
fun MaskedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    mark: Modifier = Modifier,
    placeholder: String? = null,
    enabled: Boolean = false,
    testTag: String = "text_input",
    trailingContent: () -> Unit
) {
    // enabled is forwarded as loading, so when it is true the progress indicator replaces the
    // input. The placeholder uses plain body16, with none of the default placeholder color.
    TextInputField(
        value = value,
        onValueChange = onValueChange,
        mark = mark,
        testTag = testTag,
        placeholder = placeholder,
        loading = enabled,
        textStyle = LocalAppTypography.current.body16,
        placeholderStyle = LocalAppTypography.current.body16,
        leadingContent = {
            Icon(imageVector = Icons.Filled.Search, contentDescription = null)
        },
        trailingContent = {
            if (value.isNotEmpty()) {
                // The clear button is composed only while value is non-empty, so an empty field
                // shows no trailing icon. Clicking it calls trailingContent.
                IconButton(onClick = trailingContent) {
                    Icon(imageVector = Icons.Filled.Clear, contentDescription = null)
                }
            }
        },
        backgroundContent = { focused ->
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .border(
                        1.dp,
                        if (focused) {
                            // matchParentSize makes the 1.dp border cover the whole Box. Its color
                            // follows the focus flag that TextInputField tracks: primary when
                            // focused, the placeholder color otherwise.
                            LocalAppColors.current.primary
                        } else {
                            LocalAppColors.current.placeholder
                        }
                    )
            )
        },
    )
}

/**
 * Remember text field state
 */
@Composable
fun rememberFieldState(): ComputeCompletion {
    // remember has no keys here, so the ComputeCompletion is created once and the same instance is
    // returned on every recomposition at this call site.
    return remember {
        ComputeCompletion()
    }
}

/**
 * Remember a field value holder created with the given initial value
 */
@Composable
fun rememberFieldValue(size: Int): FieldValueState {
    // size is read only on the first composition. Because remember has no key, a later call with a
    // different size returns the existing FieldValueState unchanged.
    return remember {
        FieldValueState(size)
    }
}

/**
 * The currency picker's form of the call: the field's modifier, its hint, and the clear action.
 */
@Composable
fun MaskedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    hint: String?,
    onClear: () -> Unit,
) = MaskedTextField(value, onValueChange, mark = modifier, placeholder = hint, trailingContent = onClear)
