package app.ui.util

import android.view.View
import android.view.ViewGroup

// Yields the view itself, then walks its children when it is a ViewGroup.
suspend fun SequenceScope<Any?>.ViewGroupCollector(view: View) {
    // The root comes first, then every descendant depth-first, parents before children.
    yield(view)
    (view as? ViewGroup)?.also {
        yieldAll(
            ClassSelector(
                ViewGroupIterator(it), ViewGroupMapper
            )
        )
    }
}
