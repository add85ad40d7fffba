package removecards

/** A screen that shows the remove-cards sheet (app.removecards.RemoveCardsBottomSheet) over itself. */
interface RemoveCardsHost
