/*
 * Wraps a composer as a coroutine context element under the shared Key, so code holding the
 * context can read that composer's source locations.
 */
package compose.runtime

import app.support3.SupportHelper
import composition.ComposerImpl
import app.action.OfferHolder
import kotlin.coroutines.CoroutineContext

internal class ComposeContextElement(
    val composer: ComposerImpl
) : StacktraceSourceHolder, OfferHolder, CoroutineContext.Element {
    override fun getSourceLocations(offset: Int?): List<Any?> = composer.sourceLocations()

    override val key: CoroutineContext.Key<*>
        get() = Key

    companion object {
        @JvmField
        val Key = SupportHelper(28)
    }
}
