/*
 * Scrolls the given list state back to its first item when invoked.
 */
package app.kyc2

import androidx.compose.foundation.lazy.LazyListState

class LoadDataCoroutine(private val listState: LazyListState) {

    suspend operator fun invoke() {
        listState.scrollToItem(0)
    }
}
