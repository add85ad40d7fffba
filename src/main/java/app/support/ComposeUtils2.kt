/*
 * Gathers three helpers that share no state: a composable text field, a builder that turns table
 * names into a conflated invalidation flow, and a theme attribute lookup. The flow builder
 * resolves every name to an id eagerly, so an unknown table throws when the builder is called, not
 * when the flow is collected.
 */
package app.support

import android.content.Context
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.compose.runtime.Composable
import component.state.InputFieldState
import component.style.ViewStyleDefaults
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flow

object ComposeUtils2 {
    @Composable
    fun textField(
        onValueChange: (String) -> Unit,
        style: ViewStyleDefaults,
        state: InputFieldState<out Any?>,
        label: String?
    ) = styledTextField(style, state, onValueChange, label = label)

    /**
     * Builds a conflated flow of invalidations for the given tables and maps it with [block].
     */
    @Suppress("UNCHECKED_CAST")
    fun createTableFlow(
        db: D4.C_2,
        tableNames: Array<String>,
        block: (Any?) -> Any?
    ): F4.l {
        val tracker = db.j().b
        val tables = tableNames.copyOf()
        // View names are replaced by the tables they read from
        val resolvedTableNames = buildSet<String> {
            // The set drops duplicates: for the names a_view and b, where a_view maps to b and c,
            // the result is just b and c.
            for (name in tables) {
                val viewTables = tracker.c[name.lowercase(Locale.ROOT)] as Set<String>?
                if (viewTables != null) {
                    addAll(viewTables)
                } else {
                    add(name)
                }
            }
        }.toTypedArray()
        // Ids are built in the same order as the resolved names, so the two arrays passed on stay
        // aligned by index.
        val tableIds = IntArray(resolvedTableNames.size) { index ->
            val name = resolvedTableNames[index]
            tracker.f[name.lowercase(Locale.ROOT)] as Int?
                ?: throw IllegalArgumentException("There is no table with name $name")
        }
        // conflate keeps only the newest value while the collector is busy, so a burst of
        // invalidations collapses into one.
        val invalidations = flow(
            D4.U_2(tracker, tableIds, resolvedTableNames, null) as suspend FlowCollector<Any?>.() -> Unit
        ).conflate()
        return F4.l(invalidations, db, block, 0)
    }

    /**
     * Resolves an attribute of the Animation_Activity style into its resource ID, or -1 if it is not set.
     */
    @Suppress("SameParameterValue")
    @StyleRes
    fun Context.resolveThemeResourceId(@AttrRes resId: Int): Int {
        // Index 0 is the only requested attribute; recycle runs in also, after the id is read, so
        // the array is released and the id is still returned.
        return obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(resId)).run {
            getResourceId(0, -1)
                .also { recycle() }
        }
    }
}
