package lambdas

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** A lazy list's row content: draws the row at [index] in its item scope. */
interface FourParamLambda {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int): Any
}
