package components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.support.AppText
import app.ui.button.BackButton
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography

/** Takes the row's free width ([fill]: whether the space is filled even when it is not needed). */
@Composable
fun RowScope.FillSpacer(fill: Boolean) {
    Spacer(Modifier.weight(1f, fill))
}

/**
 * A step screen: the top bar with back ([onBack]) and the title [titleRes], the [content] slot
 * filling the screen and the [bottomBar] slot (its buttons) under it.
 */
@Composable
fun TitleBar(titleRes: Int, onBack: Function0<*>, modifier: Modifier, bottomBar: ComposableLambda, content: ComposableLambda) {
    Column(modifier.fillMaxSize()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            BackButton(onClick = { onBack.invoke() })
            AppText(
                text = stringResource(titleRes),
                modifier = Modifier.padding(start = 8.dp).testTag("title_bar_title"),
                style = LocalAppTypography.current.label14,
                color = LocalAppColors.current.onBackground,
            )
        }
        Box(Modifier.weight(1f).fillMaxWidth()) {
            content.invoke(currentComposer, 0)
        }
        bottomBar.invoke(currentComposer, 0)
    }
}

/** A modal sheet holding [content]; [skipPartiallyExpanded] false lets it rest half open first. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheet(onDismissRequest: () -> Unit, skipPartiallyExpanded: Boolean, content: ComposableLambda) {
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = skipPartiallyExpanded),
    ) {
        content.invoke(this, currentComposer, 0)
    }
}
