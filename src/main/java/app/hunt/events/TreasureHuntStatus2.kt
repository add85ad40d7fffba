package app.hunt.events

/** Where the treasure hunt stands for the user, as StateMapper works it out (the button text follows the ordinal). */
enum class TreasureHuntStatus2 {
    NOT_VERIFIED,
    IN_PROGRESS,
    COMPLETED,
    EVENT_ENDED_WITH_REWARDS,
    EVENT_ENDED_NO_REWARDS,
}
