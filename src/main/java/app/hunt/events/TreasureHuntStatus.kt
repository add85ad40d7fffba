package app.hunt.events

/** The hunt stage the status sheet's description shows (statusDescription's branches). */
enum class TreasureHuntStatus {
    NOT_YET_STARTED,
    ON_GOING,
    BONUS_ROUND,
    COMPLETED,
    ENDED,
}
