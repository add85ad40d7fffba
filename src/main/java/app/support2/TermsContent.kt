package app.support2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.state.BaseState
import app.support.AppText
import app.ui.binding.TermsState
import app.ui.button.CloseButton
import app.ui.button.PrimaryButton
import app.ui.button.TextButton
import app.ui.theme.AppTypography
import com.jalronex.application.R

/**
 * The terms sheet (TermsBottomSheet): a close control, the title and version, the terms' text and
 * its caption, then cancel and accept. The text scrolls; [onScrolledToEnd] hears whether it is
 * scrolled to its end each time that changes, and accept is enabled by the state once it was.
 */
@Composable
fun TermsContent(
    state: BaseState,
    onBackPressed: () -> Unit,
    onScrolledToEnd: (Boolean) -> Unit,
    onCancelled: () -> Unit,
    onAccepted: () -> Unit,
) {
    val terms = state as TermsState
    val scroll = rememberScrollState()
    LaunchedEffect(scroll) {
        snapshotFlow { scroll.value >= scroll.maxValue }.collect { onScrolledToEnd(it) }
    }
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        CloseButton(onClick = onBackPressed)
        AppText(terms.title, style = AppTypography.heading30)
        AppText(terms.version, style = AppTypography.caption14)
        Column(Modifier.weight(1f, fill = false).verticalScroll(scroll)) {
            AppText(terms.content, style = AppTypography.body16)
        }
        AppText(terms.caption.resolveText(LocalContext.current), style = AppTypography.caption14)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(stringResource(R.string.cancel), Modifier.weight(1f), onClick = onCancelled)
            PrimaryButton(Modifier.weight(1f), stringResource(R.string.result_accept), terms.isButtonEnabled, onAccepted)
        }
    }
}
