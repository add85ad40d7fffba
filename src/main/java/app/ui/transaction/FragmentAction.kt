package app.ui.transaction

/** The on-hold sheet's button actions under the name its compiled body uses (0 dismisses, else finishes the activity). */
typealias FragmentAction = DialogAction
