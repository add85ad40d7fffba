package app.review

/** The swap review sheet. */
typealias SwapReviewDialog = app.dialog.SwapReviewOrderBottomSheet

/** A screen that opens the swap review sheet (its Confirm sends the screen the confirm event). */
typealias SwapReviewListener = app.dialog.ButtonClickListenerFactory
