package app.ui.pager

import app.support.StateScreenKt

/**
 * Pager entry that exposes an action and a string key. (Stands once here, in Kotlin, so that
 * Kotlin entries can give [key] as a property; PagerItem.java holds the same interface.)
 */
sealed interface PagerItem {
    fun getAction(): StateScreenKt
    val key: String
}

/** The entry's icon: what [PagerItem.getAction] gives (the wallet items return their icon source there). */
val PagerItem.icon: StateScreenKt get() = getAction()
