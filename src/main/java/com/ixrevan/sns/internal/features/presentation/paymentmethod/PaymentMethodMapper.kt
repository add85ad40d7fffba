package com.ixrevan.sns.internal.features.presentation.paymentmethod

import com.ixrevan.sns.internal.features.data.model.common.PhotosAmount
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository

/**
 * Turns the payment methods of the flow's settings into the options the selector offers; a method
 * the SDK cannot verify is left out, and each kind is offered once.
 */
object PaymentMethodMapper {

    fun toOptions(methods: List<DynamicRepository.PaymentMethod>): List<PaymentMethodOption> =
        methods.mapNotNull { method ->
            when (method.type) {
                PaymentMethodOption.BANK_CARD -> PaymentMethodOption.BankCardOption(PhotosAmount.fromString(method.countImages))
                else -> null
            }
        }.distinctBy { it.typeKey }
}
