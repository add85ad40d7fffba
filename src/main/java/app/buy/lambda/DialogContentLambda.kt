package app.buy.lambda

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.buy.ScreenStepDispatcher
import app.ui.theme.AppColors
import ui.toolbar.TopBar

/**
 * The project case of the merged app.buy.DialogContentLambda that the buy review builds (0: its top bar,
 * the title with a back arrow and a close button, which send ScreenStepDispatcher kinds 1 and 2); its
 * other cases stay out with it. The kind is the merged class's, so the callers keep their calls.
 */
class DialogContentLambda(callback: (Nothing) -> Any?, val kind: Int) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    val callback = callback as (Any?) -> Any?

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> (@Composable { ReviewTopBar(callback) } as (Composer, Int) -> Unit)(p1 as Composer, 0)
            else -> throw IllegalArgumentException("DialogContentLambda case $kind is not built")
        }
        return Unit
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
private fun ReviewTopBar(callback: (Any?) -> Any?) {
    Box(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
        val onBack = remember(callback) { ScreenStepDispatcher(callback, 1) as () -> Unit }
        TopBar(
            modifier = Modifier.fillMaxWidth().align(Alignment.Center),
            title = stringResource(2131886530),
            showDivider = false,
            onBackClick = onBack,
        )
        val onClose = remember(callback) { ScreenStepDispatcher(callback, 2) as () -> Unit }
        Image(
            painter = painterResource(2131231063),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 16.dp)
                .background(AppColors.closeButtonBackground, CircleShape)
                .padding(4.dp)
                .clickable(onClick = onClose)
                .testTag("close_button")
                .align(Alignment.CenterEnd),
        )
    }
}
