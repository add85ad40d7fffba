package app.hunt.events

/** The hunt status' icon lists (TreasureHuntStatusContent.kt's) under the name the compiled list bodies read them by. */
object TreasureHuntStatusContent {
    val iconResIdsPrimary: List<Int> get() = app.hunt.events.iconResIdsPrimary
    val iconResIdsSecondary: List<Int> get() = app.hunt.events.iconResIdsSecondary
}
