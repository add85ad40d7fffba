package app.support

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import app.init.SupportItem
import app.init.SupportItemClick
import app.init.SupportState

/**
 * The project's case of the merged app.auth.password.ActionHandler that the support screen
 * (SupportSection) constructs: 29, the support list's rows (it gets the whole state: the help
 * centre row opens the state's help centre address). Its other cases stand in
 * app.auth.password.lambda.ActionHandler or stay out with the merged class; the id is the merged
 * class's, so the screen keeps its call.
 */
class SupportListContent(
    private val caseId: Int,
    private val target: Any?,
    private val extra: Any?,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? {
        when (caseId) {
            // One row per support entry; a row's click hands the entry to the screen as a
            // SupportItemClick.
            29 -> {
                val supportState = target as SupportState
                val onItemClick = extra as (Any) -> Unit
                val scope = p as LazyListScope
                scope.items(supportState.list.size) { index ->
                    val item = supportState.list[index]
                    val uriHandler = LocalUriHandler.current
                    ModeOptionItem(item, {
                        onItemClick(SupportItemClick(item))
                        // The help centre row opens the address the screen fetched at start
                        // (AsyncEvent), once it has one; nothing else reads it.
                        if (item == SupportItem.HELP_CENTER) supportState.helpCenterUrl?.let(uriHandler::openUri)
                    }, Modifier, currentComposer, 0)
                }
                return Unit
            }
            else -> throw IllegalArgumentException("No project case $caseId")
        }
    }
}
