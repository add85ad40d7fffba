package app.compose.actions

import app.support2.LocalizedText
import io.A_2
import io.C_2
import io.b_2
import kotlin.jvm.functions.Function2
import androidx.compose.runtime.Composer

/**
 * Shared lambda body: [kind] 0 renders a localized text, any other kind fills in a URL builder
 * with [first] as host and [second] as the single path segment.
 */
class RouteLambda(
    @JvmField val first: String,
    @JvmField val second: String,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Both arguments are cast without checks, so a caller passing the wrong types for the chosen
     * kind fails with ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // With changed = 2, (2 and 3) == 2, so N gets 0 and false; when N returns false, Q
                // runs and nothing is rendered.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    LocalizedText(first, second, composer, arrayOf<Any?>())
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val builder = p1 as A_2
                p2 as A_2
                builder.d = C_2.d
                builder.d(first)
                val segments = arrayOf(second)
                val encodedSegments = ArrayList<Any?>(1)
                // The one segment goes through b_2.f with 3, not in raw form.
                encodedSegments.add(b_2.f(3, segments[0]))
                // h is replaced, not appended to, so the builder ends with exactly one path
                // segment.
                builder.h = encodedSegments
            }
        }
        return Unit
    }
}
