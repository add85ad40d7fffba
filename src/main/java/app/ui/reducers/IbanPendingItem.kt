package app.ui.reducers

import app.keyboard.StringResource

/**
 * descriptionVisible lets the pending banner hide its description.
 */
data class IbanPendingItem(
    val message: StringResource,
    val descriptionVisible: Boolean,
) : DepositBanner
