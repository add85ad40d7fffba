/*
 * Adapts a two-argument function to one of three call shapes chosen by kind. Kind 0 is a
 * composable body, kinds 1 and 2 forward two strings unchanged, and any other kind acts as a saver
 * that validates and copies the produced list.
 */
package app.payment.ui

import kotlin.jvm.functions.Function2
import androidx.compose.runtime.saveable.SaverScope as SaveScope
import androidx.compose.runtime.Composer

/**
 * Adapts [block] to one of several two-argument call shapes, chosen by [kind].
 */
class LambdaWrapper(
    @JvmField val kind: Int,
    @JvmField val block: Function2<*, *, *>,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            @Suppress("UNCHECKED_CAST")
            val f = block as Function2<Composer, Int, Any?>
            // The block runs with changed set to 0 unless the bits say it may be skipped.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                f(composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        1, 2 -> {
            val actionId = p1 as String
            val text = p2 as String
            @Suppress("UNCHECKED_CAST")
            val f = block as Function2<String, String, Any?>
            f(actionId, text)
            Unit
        }
        else -> {
            val saveRestoreScope = p1 as SaveScope
            @Suppress("UNCHECKED_CAST")
            val f = block as Function2<SaveScope, Any?, List<Any?>>
            val list = f(saveRestoreScope, p2)
            // Every non-null item must be accepted by the scope's registry, if it has one.
            var index = 0
            while (index < list.size) {
                val item = list[index]
                if (item != null) {
                    val registry: SaveScope? = saveRestoreScope
                    if (registry != null && !registry.canBeSaved(item)) {
                        // The error names the first rejected item and its index, and later items
                        // are not checked.
                        throw IllegalArgumentException("item at index $index can't be saved: $item")
                    }
                }
                index++
            }
            // An empty list is returned as null, and a non-empty one is copied into a new
            // ArrayList.
            if (list.isNotEmpty()) ArrayList(list) else null
        }
    }
}
