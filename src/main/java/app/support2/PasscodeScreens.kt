/*
 * Compose building blocks for passcode screens, plus two standalone helpers. ZenriRexScaffold
 * stacks a top bar, a weighted scrolling description column and the body's content.
 * showForgotPasscodeSheet wraps showForgotPasscodeContent in a closable sheet and gives the same
 * onClose to both the sheet and the close button inside it. longOf packs the bit patterns of two
 * floats into one Long, and pickSelection chooses an enum value from a selected set.
 */
package app.support2

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.verticalScroll
import com.jalronex.application.R

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.support.SheetComponents
import app.support.stringResource
import app.ui.button.CloseButton
import app.ui.button.LabeledButton
import app.ui.theme.AppColors
import app.ui.theme.AppTypography

object PasscodeScreens {

    /**
     * A pre-market screen: the top bar with back and [title], the scrolling [screenDescription]
     * and the [body] (its button) at the bottom.
     */
    @Composable
    fun ZenriRexScaffold(
        title: Int,
        onBack: Function0<*>,
        modifier: Modifier,
        body: app.zenrirex.SpareChangeBody,
        screenDescription: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit,
    ) {
        Column(modifier = modifier.fillMaxSize()) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // onBack is typed Function0<*>, so whatever it returns is ignored.
                app.ui.button.BackButton(onClick = { onBack.invoke() })
                Text(
                    text = androidx.compose.ui.res.stringResource(title),
                    modifier = Modifier.padding(start = 8.dp).testTag("pre_market_title"),
                    style = AppTypography.label14,
                )
            }
            // weight(1f) gives the description all the height left after the top bar and the body,
            // so the body stays at the bottom and only the description scrolls.
            Column(
                modifier = Modifier.weight(1f).verticalScroll(androidx.compose.foundation.rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
                content = screenDescription,
            )
            body.Content()
        }
    }

    @Composable
    fun showForgotPasscodeSheet(
        onClose: () -> Unit,
        onReset: () -> Unit,
    ) = SheetComponents.ClosableSheet(
        onClose = onClose,
        content = {
            showForgotPasscodeContent(
                onClose = onClose,
                onReset = onReset
            )
        }
    )

    @Composable
    fun showForgotPasscodeContent(
        onClose: () -> Unit,
        onReset: () -> Unit,
    ) {
        // navigationBarsPadding keeps the reset button above the system navigation bar inset.
        Column(
            modifier = Modifier
                    .padding(start = 16.dp, top = 34.dp, end = 16.dp)
                    .navigationBarsPadding(),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f, fill = true) lets the title take the row's free width, which pushes
                // the close button to the end.
                Text(
                    modifier = Modifier
                        .weight(1f, fill = true)
                        .testTag("auth_passcode_forgot"),
                    text = stringResource(R.string.auth_passcode_forgot),
                    style = AppTypography.body16,
                    color = AppColors.textScheme.primary500,
                )
                CloseButton(onClick = onClose)
            }
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                modifier = Modifier
                    .testTag("forgot_passcode_bottom_sheet_description"),
                text = stringResource(R.string.sheet_forgot_passcode_description),
                style = AppTypography.label14,
                color = AppColors.textScheme.primary500,
            )
            Spacer(modifier = Modifier.height(42.dp))
            LabeledButton(
                modifier = Modifier.testTag("reset_passcode"),
                text = stringResource(R.string.passcode_reset_button).unlock(),
                textColor = AppColors.ButtonColor.textColor,
                onClick = onReset
            )
        }
    }

    /**
     * Puts float1's raw IEEE 754 bits in the upper 32 bits and float2's in the lower 32; for
     * example, longOf(1f, 0f) gives 0x3F800000_00000000.
     */
    fun longOf(float1: Float, float2: Float): Long {
        val intBits1 = float1.toRawBits().toLong()
        // The mask removes the sign extension that toLong adds to negative bit patterns. For
        // example, -1f's bits 0xBF800000 would otherwise fill the upper half with ones and
        // overwrite float1's bits through the or.
        val intBits2 = float2.toRawBits().toLong()
        return (intBits1 shl 32) or (intBits2 and 0xffffffffL)
    }

    fun <Region : Enum<Region>> pickSelection(
        selected: Set<Region>,
        target: Region,
        parent: Region,
        last: Region?,
        isQuorum: Boolean,
    ): Region? {
        // In quorum mode the candidate is target if it is selected, else parent if it is selected,
        // else null. A non-null last wins over the candidate, except when the candidate is target
        // and last equals parent, which gives null. Example: selected {A}, target A, parent B,
        // last B gives null; with last null it gives A.
        return if (isQuorum) {
            val newSelection = when {
                target in selected -> target
                parent in selected -> parent
                else -> null
            }
            if (newSelection == target && last == parent) {
                null
            } else {
                last ?: newSelection
            }
        } else {
            // Otherwise last is removed from the set and the highest remaining ordinal is
            // returned, or null if nothing remains. Example: selected {X, Y} with ordinals 0 and
            // 1, and last Y, gives X.
            val set = if (last != null) {
                selected.minus(last)
            } else {
                selected
            }
            set.maxOrNull()
        }
    }
}
