package com.ixrevan.sns.internal.features.presentation.paymentmethod

import com.ixrevan.sns.internal.features.data.model.common.PhotosAmount

/**
 * A payment method the applicant may pick: its type key and the key of its title text.
 */
sealed class PaymentMethodOption {

    abstract val typeKey: String
    abstract val titleKey: String

    /** A bank card, verified by photos of it. */
    data class BankCardOption(val photosAmount: PhotosAmount) : PaymentMethodOption() {
        override val typeKey: String get() = BANK_CARD
        override val titleKey: String get() = "sns_paymentmethods_selector_item_bankCard"
    }

    companion object {
        const val BANK_CARD = "bankCard"
    }
}
