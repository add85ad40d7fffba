package app.review

/** The swap review sheet. */
typealias SwapReviewDialog = app.dialog.SwapReviewOrderBottomSheet

/** A screen that opens the swap review sheet (the sheet's confirm and close both just close it). */
interface SwapReviewListener
