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
}
