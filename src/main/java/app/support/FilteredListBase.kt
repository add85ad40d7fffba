/*
 * Lays out a full-screen filterable list: a collapsing top bar over the item list inside a
 * Scaffold, scrolled to the selected item when first shown. FilteredListContent creates one scroll
 * behavior and one list state, then passes them, with the FilterState, query callback and key
 * builder, to FilteredListTopBar and FilteredListItems. Subclasses supply bindItems to receive
 * their items.
 */
package app.support

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import app.filter.FilterState

abstract class FilteredListBase {
    abstract fun bindItems(items: java.util.ArrayList<*>)

    companion object {

        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        @JvmStatic
        fun <T> FilteredListContent(
            selectedItem: T,
            filteredItems: List<T>,
            onQueryChanged: (String) -> Unit,
            onDismiss: () -> Unit,
            buildItemKey: (T) -> Any,
            state: FilterState,
            itemView: ComposableLambda
        ) {
            // The same behavior feeds the Scaffold's nestedScroll and the top bar, so scrolling
            // the list collapses the bar.
            val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
            val listState = rememberLazyListState()
            // Brings the selected item into view
            LaunchedEffect(null) {
                // With a null key this runs once when the content enters composition and does not
                // rerun when filteredItems or selectedItem change; indexOf compares with equals
                // and gives -1 when the item is absent, which skips scrolling.
                val index = filteredItems.indexOf(selectedItem)
                if (index >= 0) listState.scrollToItem(index)
            }

            Scaffold(
                modifier = Modifier.fillMaxSize().imePadding().nestedScroll(scrollBehavior.nestedScrollConnection),
                topBar = { FilteredListTopBar(state, onDismiss, scrollBehavior) },
                containerColor = state.containerColor
            ) { paddingValues ->
                FilteredListItems(paddingValues, state, onQueryChanged, filteredItems, listState, buildItemKey, itemView)
            }
        }

        // Signed bytes above -65 lie outside 0x80..0xBF, the UTF-8 continuation range; for example
        // 0xBF is -65 and gives false, while 0xC0 is -64 and gives true.
        @JvmStatic
        fun isNotUtf8Continuation(b: Byte): Boolean = b > -65
    }
}
