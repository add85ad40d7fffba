/*
 * Holds two unrelated helpers: a blocking read of a future that must already be complete, which
 * keeps retrying through interrupts, and a composable panel with a title bar, a search field and a
 * two-item tab row. The panel reads its title, query and tab from WalletPickerState and sends each
 * user action to a single callback as a fixed integer code. It keeps the search field's focus in a
 * remembered flag so that a close handler can drop that focus.
 */
package app.support2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import app.melrizo.WalletPickerState
import app.ui.theme.AppTypography
import ui.toolbar.TopBar
import app.screen.bridge.TabRow
import app.textfield.format.MaskedTextField
import app.support.ProtoTextFormat
import app.form2.PaymentComposables2
import app.support.StringTemplates
import app.support.stringResource
import app.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException

object FutureUtils {
    /**
     * Waits for [future], which must already be done. Interrupts during the wait are retried
     * and the thread's interrupt flag is restored afterwards.
     */
    @Throws(ExecutionException::class)
    fun getUninterruptibly(future: ListenableFuture<*>) {
        // The done check runs before anything else, so get() should return at once; a future that
        // is not done fails here with IllegalStateException instead of blocking.
        check(future.isDone) { StringTemplates.format("Future was expected to be done: %s", future) }
        // Records whether any interrupt was swallowed, so the thread's flag is set again once the
        // loop ends rather than inside it.
        var interrupted = false
        while (true) {
            try {
                // The value from get() is thrown away; only normal return or the exception
                // matters, and an ExecutionException from a failed future propagates to the
                // caller.
                future.get()
            } catch (e: InterruptedException) {
                interrupted = true
                // Without continue, control would fall through to the return below and report
                // success after an interrupted wait.
                continue
            } catch (e: Throwable) {
                // Any other failure is rethrown, but first the interrupt flag is restored if an
                // earlier interrupt was swallowed, so the caller still sees it.
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
                throw e
            }
            // Same restoration on the success path.
            if (interrupted) {
                Thread.currentThread().interrupt()
            }
            return
        }
    }

    /**
     * The four callbacks pass these codes to function: 29 for close, 19 for a text change, 0 for
     * the done key and 20 for a tab selection.
     */
    @Composable
    fun choiceSection(modifier: Modifier, state: WalletPickerState, function: (Int) -> Unit) {
        val focusManager = LocalFocusManager.current
        // Remembered so it survives recomposition; the onFocusChanged modifier below writes it and
        // the close handler reads it.
        val isFocused = remember { mutableStateOf(false) }

        // Clears focus only while the search field holds it, so a close leaves focus elsewhere
        // untouched.
        ProtoTextFormat.OnCloseHandler {
            if (isFocused.value) {
                focusManager.clearFocus()
            }
        }

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A null titleId gives an empty title, and the bar is still drawn.
            val title = state.titleId?.let { stringResource(it) } ?: ""
            TopBar(
                title = title,
                typography = AppTypography.subheading18Alt,
                showDivider = false,
                close = {
                    function(29)
                },
            )

            PaymentComposables2.sizedSpacer(0.0f, 16.0f)
            val modifier2 = Modifier.padding(horizontal = 16.dp)
            // The focus listener is chained after the 16 dp horizontal padding and copies every
            // focus change into isFocused.
            val onFocusChanged = modifier2.onFocusChanged { isFocused.value = it.isFocused }
            val searchHint = stringResource(2131887787)
            val searchQuery = state.searchQuery
            MaskedTextField(
                value = searchQuery,
                onValueChange = {
                    function(19)
                },
                modifier = onFocusChanged,
                placeholder = searchHint,
                onDoneClick = {
                    function(0)
                },
            )

            PaymentComposables2.sizedSpacer(0.0f, 16.0f)
            val modifier3 = Modifier.padding(horizontal = 16.dp)
            // The order fixes the mapping: tab index 0 is the first string and 1 the second, and
            // state.tabIndex selects between them.
            val listOf = listOf(
                stringResource(2131888334),
                stringResource(2131888333)
            )
            val tabIndex = state.tabIndex
            TabRow(
                modifier = modifier3,
                items = listOf,
                selectedItem = tabIndex,
                onItemSelected = {
                    function(20)
                },
            )
        }
    }
}
