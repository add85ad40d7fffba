package ui.picker

import androidx.compose.foundation.lazy.LazyListState as A_2

// Scrolls to the given value when it is part of the list
suspend fun SelectIndexJob(
    items: List<Any?>,
    value: Any?,
    scrollState: A_2
) {
    // For duplicates the first match wins; a missing value gives -1 and leaves the scroll position
    // unchanged.
    val indexOf = items.indexOf(value)
    val number = if (indexOf == -1) null else indexOf
    if (number != null)
        scrollState.scrollToItem(number)
}
