package com.ixrevan.sns.internal.features.presentation.paymentmethod.selector

import com.ixrevan.sns.internal.features.domain.utils.FeatureLogger
import com.ixrevan.sns.internal.features.presentation.paymentmethod.PaymentMethodOption

/**
 * What the selector does on its own: with a single option it opens that option once instead of
 * asking, and when the applicant comes back from it the selector has nothing to offer and ends.
 */
internal class SelectorActions(
    private val finishFlow: () -> Unit,
    private val openFlow: (PaymentMethodOption) -> Unit,
    private val logger: FeatureLogger,
) {

    private var autoOpened = false

    fun requestAutoOpen(option: PaymentMethodOption) {
        if (autoOpened) return
        autoOpened = true
        logger.logDebug("auto-open ${option.typeKey}")
        openFlow(option)
    }

    fun dismiss() {
        if (!autoOpened) return
        logger.logDebug("dismiss after auto-open")
        finishFlow()
    }
}
