/*
 * Converts a nullable min/max fee pair into Fees, returning null unless both bounds are present.
 */
@file:JvmName("NwGetPaymentMethodsResponseKt")

package com.jalronex.domain.entities.network.payment

import com.jalronex.domain.entities.data.payments.PaymentOption

internal fun Pair<Double?, Double?>.toFees(): PaymentOption.Fees? = if (first == null || second == null) {
    null
} else {
    PaymentOption.Fees(first!!, second!!)
}
