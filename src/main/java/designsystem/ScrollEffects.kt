package designsystem

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

/** Calls [onScrolledOnTop] each time the list comes back to its very top. */
@Composable
fun ScrolledOnTopEffect(state: LazyListState, onScrolledOnTop: () -> Unit) {
    LaunchedEffect(state) {
        snapshotFlow { state.firstVisibleItemIndex == 0 && state.firstVisibleItemScrollOffset == 0 }
            .distinctUntilChanged()
            .filter { it }
            .collect { onScrolledOnTop() }
    }
}

/**
 * Reports the list's scroll offset in pixels past [threshold] (the first item's offset while it
 * is shown; null once it has scrolled away), each time it changes.
 */
@Composable
fun ScrollOffsetEffect(state: LazyListState, threshold: Float, onScrolled: (Float?) -> Unit) {
    LaunchedEffect(state) {
        snapshotFlow {
            if (state.firstVisibleItemIndex == 0) (state.firstVisibleItemScrollOffset - threshold).coerceAtLeast(0f) else null
        }
            .distinctUntilChanged()
            .collect { onScrolled(it) }
    }
}
