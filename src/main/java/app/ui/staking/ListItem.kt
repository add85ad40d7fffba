package app.ui.staking

/**
 * A row in the staking list, keyed by a string id. (Stands once here, in Kotlin, so that Kotlin
 * rows can give [id] as a property; ListItem.java holds the same interface.)
 */
interface ListItem {
    val id: String
}
