package com.ixrevan.sns.internal.core.common

import android.content.res.Configuration
import android.view.View
import android.widget.TextView

object ViewExtensions {

    @JvmStatic
    fun isRtl(configuration: Configuration): Boolean = configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
}

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Shows [text], or hides the view (gone) when there is none. */
fun TextView.setTextOrGone(text: CharSequence?) {
    this.text = text
    setVisible(!text.isNullOrEmpty())
}

fun View.setClickListener(listener: (View) -> Unit) {
    setOnClickListener { listener(it) }
}
