/*
 * Wraps ViewGroup arguments in a ViewGroupIterator. Null or plain views give null, so
 * ClassSelector does not descend into them.
 */
package app.ui.util

import android.view.View
import android.view.ViewGroup

object ViewGroupMapper : Function1<Any?, ViewGroupIterator?> {
    override fun invoke(v: Any?): ViewGroupIterator? {
        val view = v as View?
        return (view as? ViewGroup)?.let { ViewGroupIterator(it) }
    }
}
