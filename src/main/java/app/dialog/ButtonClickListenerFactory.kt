package app.dialog

/**
 * A screen that opens the swap review sheet as its child: the sheet's Confirm (DialogClickListener
 * kind 1) sends it the review's confirm event before the sheet closes.
 */
interface ButtonClickListenerFactory
