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
