package app.ui.dispatch.lambda

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.buy.ReviewBuyState
import app.buy.ScreenStepDispatcher
import app.buy.confirmLabel
import app.support.resolve
import app.ui.button.PrimaryButton

/**
 * The project case of the merged app.ui.dispatch.LambdaDispatch that the buy review builds (1: its bottom
 * bar, the divider and the confirm button, whose tap sends ScreenStepDispatcher kind 0's event); its other
 * cases stay out with it. The kind is the merged class's, so the callers keep their calls.
 */
class LambdaDispatch(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            1 -> {
                val state = first as ReviewBuyState
                val onAction = second as Function1<Any?, Unit>
                (@Composable { ConfirmBar(state, onAction) } as (Composer, Int) -> Unit)(p1 as Composer, 0)
            }

            else -> throw IllegalArgumentException("LambdaDispatch case $kind is not built")
        }
        return Unit
    }
}

@Composable
private fun ConfirmBar(state: ReviewBuyState, onAction: (Any?) -> Unit) {
    Column {
        HorizontalDivider(thickness = 1.dp, color = colorResource(2131100763))
        Spacer(Modifier.height(12.dp))
        // The click lambda is rebuilt only when onAction changes.
        @Suppress("UNCHECKED_CAST")
        val onClick = remember(onAction) { ScreenStepDispatcher(onAction, 0) as () -> Unit }
        PrimaryButton(
            modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 20.dp).testTag("confirm_button"),
            text = state.confirmLabel.resolve(),
            onClick = onClick,
        )
    }
}
