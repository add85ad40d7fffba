package app.removecards

/**
 * What the remove-cards sheet shows: the cards (READY, also while they load and after a removal),
 * the removal in progress (LOADING) or a failed removal (ERROR).
 */
enum class RemoveCardsStatus {
    READY,
    LOADING,
    ERROR,
}
