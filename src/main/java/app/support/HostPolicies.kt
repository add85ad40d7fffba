package app.support

import app.holders.TabHolder
import ui.HostContext

fun createPolicy(context: HostContext): TabHolder =
    TabHolder(10, context)

/** The holder of the screen's host (it already is one). */
fun TabHolder.createPolicy(): TabHolder = this

/** The holder of the screen's root host (the activity the holder wraps). */
fun TabHolder.resolveRoot(): TabHolder = this
