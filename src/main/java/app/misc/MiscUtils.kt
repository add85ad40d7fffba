package app.misc

import androidx.compose.runtime.Composer

/** The compiled form's helpers. */
object MiscUtils {
    /**
     * The failure of a `when` that matched none of its branches inside a composable (the group
     * [key] is where it happened): the composition is left as it is and the error is thrown.
     */
    @JvmStatic
    fun throwNoWhenMatched(composer: Composer, key: Int, inserting: Boolean): Throwable =
        NoWhenBranchMatchedException("No branch matched in group $key")

    /** The compiled bodies' size lookups by [kind]: 31 is [item]'s size for [value] (UiComponents.sizeOf). */
    @JvmStatic
    fun resolve(item: app.items.SizedItem, value: Int, kind: Int): Int = when (kind) {
        31 -> item.sizeFor(value)
        else -> throw IllegalArgumentException("No size lookup $kind")
    }
}
