package app.exchange6

/**
 * The payment page reported a failed callback: the fragment closes the activity as cancelled.
 */
data object ResultCancelled : DialogCommand
