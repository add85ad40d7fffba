package app.support

import app.holders.TabHolder
import ui.HostContext

fun createPolicy(context: HostContext): TabHolder =
    TabHolder(10, context)
