/*
 * Holds a password-entry Compose screen, a toolbar extension that turns a RefreshState into title
 * text and icon, and index checks that throw with readable messages. The screen keeps its focus
 * and password-visibility state, hands value and error straight to AuthenticationScreen, and
 * reports edits and clicks back through callbacks. The toolbar extension sets both text and icon
 * in each branch. checkPositionIndexes builds its message through outOfBoundsMessage2 and
 * badPositionIndex, and every message goes through format.
 */
package app.support2

import app.support.lenientFormat
import app.ui.theme.LocalAppTypography

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalronex.application.R
import com.jalronex.application.view.toolbar.AppToolbar
import app.events.RefreshingIn
import app.events.RefreshState

// =======================
// passwordenter screen
// =======================

@Composable
fun PasswordEnterScreen(
    value: String,
    onValueChange: (String) -> Unit,
    title: String,
    inputTitle: String,
    modifier: Modifier = Modifier,
    err: String?,
    nextButtonEnabled: Boolean,
    onContinueClick: () -> Unit,
    onForgotClick: () -> Unit
) {
    // Remembered so the same requester survives recomposition; it is attached to the field below
    // and used once by the LaunchedEffect.
    val passwordFocus = remember { FocusRequester() }
    // Password visibility starts hidden (false) and is flipped by onVisibilityChange, so it lives
    // in this screen, not in the caller.
    val isVisible = remember { mutableStateOf(false) }

    Column(
        modifier = modifier
            .testTag("password_enter_screen")
            .background(
                color = LocalColorsProvider.current.tokens.screenBackground(),
                shape = RectangleShape
            )
    ) {
        // title
        VenText(
            text = title.uppercase(),
            modifier = Modifier
                .padding(16.dp)
                .testTag("auth_title_enter_password"),
            color = LocalColorsProvider.current.tokens.textPrimary(),
            style = LocalAppTypography.current.title40
        )

        Spacer(modifier = Modifier.height(8.dp))

        // password input field
        AuthenticationScreen(
            value = value,
            onValueChange = onValueChange,
            title = inputTitle,
            modifier = Modifier
                .padding(horizontal = 16.dp),
            error = err,
            focusRequester = passwordFocus,
            isVisible = isVisible.value,
            onVisibilityChange = { isVisible.value = !isVisible.value },
        )

        // The Unit key runs this effect once, when the screen enters composition, so focus is not
        // pulled back to the field on every recomposition; it runs after the composition that
        // attached passwordFocus to AuthenticationScreen.
        LaunchedEffect(Unit) {
            passwordFocus.requestFocus()
        }

        // Takes all height left in the Column, so the link and button block sits at the bottom, or
        // the space stays empty while the keyboard is shown.
        Spacer(
            modifier = Modifier.Companion.weight(1f)
        )

        // forgot password link and continue button, hidden while the keyboard is shown
        if (!keyboardVisibleState().value) {
            // forgot password link, aligned to the end
            VenText(
                text = stringResource(R.string.auth_reset_password),
                color = LocalColorsProvider.current.tokens.textPrimary(),
                style = LocalAppTypography.current.caption12Tracked,
                modifier = Modifier
                    .align(Alignment.End)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onForgotClick
                    )
                    .testTag("auth_password_enter_forgot_password")
            )

            Spacer(modifier = Modifier.height(29.dp))

            AuthDivider()

            // continue button
            VenAuthBtn(
                text = stringResource(R.string.auth_continue),
                onClick = onContinueClick,
                enabled = nextButtonEnabled,
                colors = LocalColorsProvider.current.buttons.primary,
                modifier = Modifier
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)
                    .testTag("continue_")
            )
        }
    }
}

// =======================
// toolbar
// =======================

fun AppToolbar.setToolbarTitle(title: RefreshState) {
    // Every branch sets both the title text and the icon, so no text or icon from the previous
    // state is left over when the state changes.
    when (title) {
        is RefreshingIn -> {
            // Builds the toolbar_refreshing_in text, a space, then title.time; the accent colour
            // span covers only the appended time.
            val spannableString = SpannableStringBuilder()
                .append(context.getString(R.string.toolbar_refreshing_in))
                .append(' ')
                .append(
                    title.time,
                    ForegroundColorSpan(context.getColor(R.color.accent_blue)),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            // The title gets an immutable copy of the builder's text and spans.
            titleText = SpannedString(spannableString)
            setTitleIconRes(null)
        }

        is RefreshState.Refreshing -> {
            setTitleTextRes(R.string.toolbar_refreshing)
            setTitleIconRes(R.drawable.ic_refresh)
        }

        is RefreshState.Normal -> {
            setTitleIconRes(null)
            titleText = null
        }

        is RefreshState.BuySellTitle -> {
            // isBuy picks between the buy and sell provider titles; this state has no icon.
            setTitleTextRes(if (title.isBuy) R.string.exchange_providers_title_buy else R.string.exchange_providers_title_sell)
            setTitleIconRes(null)
        }
    }
}

/**
 * Passes only for 0 <= index < size. Example: index 3 with size 3 gives "index (3) must be less
 * than size (3)", and index -1 gives "index (-1) must not be negative".
 */
fun checkElementIndex(index: Int, size: Int) {
    if (index >= 0 && index < size) {
        return
    }
    val message = if (index >= 0) {
        // A negative size is only checked when the index is not negative; then it throws
        // IllegalArgumentException instead of IndexOutOfBoundsException.
        if (size < 0) {
            throw IllegalArgumentException("negative size: $size")
        }
        format("%s (%s) must be less than size (%s)", "index", index, size)
    } else {
        format("%s (%s) must not be negative", "index", index)
    }
    throw IndexOutOfBoundsException(message)
}

/**
 * Accepts 0 <= start <= end <= size, so an empty range (start == end) and end == size both pass.
 */
fun checkPositionIndexes(start: Int, end: Int, size: Int) {
    if (start < 0 || end < start || end > size) {
        throw IndexOutOfBoundsException(outOfBoundsMessage2(start, end, size))
    }
}

private fun outOfBoundsMessage2(start: Int, end: Int, size: Int): String {
    // Checks run in order: start, then end, then their order. Example: start 2, end 1, size 5
    // passes both bound checks and gives "end index (1) must not be less than start index (2)".
    return if (start < 0 || start > size) {
        badPositionIndex(start, size, "start index")
    } else if (end < 0 || end > size) {
        badPositionIndex(end, size, "end index")
    } else {
        format("end index (%s) must not be less than start index (%s)", end, start)
    }
}

/**
 * A negative index is reported before the size is looked at; a bad index with a negative size
 * throws IllegalArgumentException, e.g. start 0, end 0, size -1 reaches here with start 0.
 */
fun badPositionIndex(index: Int, size: Int, desc: String): String {
    return if (index < 0) {
        format("%s (%s) must not be negative", desc, index)
    } else if (size < 0) {
        throw IllegalArgumentException("negative size: $size")
    } else {
        format("%s (%s) must not be greater than size (%s)", desc, index, size)
    }
}

/** The index checks' messages: [template] with its "%s" filled from [args]. */
private fun format(template: String, vararg args: Any?): String = lenientFormat(template, *args)
