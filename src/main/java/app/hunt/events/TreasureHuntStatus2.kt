package app.hunt.events

/** Where the treasure hunt stands, as its status sheet shows it. */
enum class TreasureHuntStatus2 {
    NOT_YET_STARTED,
    ON_GOING,
    BONUS_ROUND,
    COMPLETED,
    ENDED,
}
