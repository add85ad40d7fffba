package app.ui.util

import android.view.View
import android.view.ViewGroup
import androidx.core.view.iterator

/**
 * The children of [viewGroup] in order (core-ktx's iterator over a ViewGroup): [ViewGroupMapper]
 * gives one for each ViewGroup met while walking a view tree.
 */
class ViewGroupIterator(viewGroup: ViewGroup) : MutableIterator<View> by viewGroup.iterator()
