package compose.runtime

import composition.ContentState
import composition.GroupAnchor

internal abstract class SourceInfoCollector {
    val sources = arrayListOf<Any?>()

    /**
     * Returns true when [source] has no child list, or when one of its children, searched
     * recursively, is an anchor equal to [search].
     */
    fun containsSource(source: ContentState, search: Any?): Boolean {
        val children = source.children ?: return true
        children.forEach {
            // Any child that is neither an anchor nor a nested state throws IllegalStateException.
            when (it) {
                is GroupAnchor -> if (it == search) return true
                is ContentState -> if (containsSource(it, search)) return true
                else -> error("Unexpected child source info $it")
            }
        }
        return false
    }

    /**
     * The body is empty, so calling visit on this class alone leaves sources unchanged.
     */
    fun visit(source: ContentState, groupTreeDepth: Any?) { }
}
