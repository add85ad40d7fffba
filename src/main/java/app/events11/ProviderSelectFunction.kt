/*
 * Bundles several one-argument functions into one class; the kind fixed at construction picks
 * which branch invoke runs, and each branch first casts its argument to the type it expects. Kind
 * 0 returns a copy of a password screen state and kind 1 writes the local session mode into an
 * intent. The remaining kinds read the logging level and return Unit, except kind 4, which returns
 * false.
 */
package app.events11

import android.content.Intent
import app.midatro.ArticleAttachmentItem
import errors.ErrorSignal
import logging.LoggingTags
import results.ResultSignal
import app.ui.result.SessionMode

// Several small lambdas in one class; kind picks the body.
class ProviderSelectFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                val state = p1 as PasswordEnterState
                state.copy()
            }

            1 -> {
                val intent = p1 as Intent
                intent.putExtra("mode", SessionMode.LOCAL)
                Unit
            }

            2 -> {
                p1 as ErrorSignal
                LoggingTags.level
                Unit
            }

            3 -> {
                p1 as ResultSignal
                LoggingTags.level
                Unit
            }

            4 -> {
                p1 as String?
                LoggingTags.level
                false
            }

            else -> {
                // Every kind other than 0 to 4 ends up here, negative values included, so an
                // argument of another type throws at this cast.
                p1 as ArticleAttachmentItem
                LoggingTags.level
                Unit
            }
        }
}
