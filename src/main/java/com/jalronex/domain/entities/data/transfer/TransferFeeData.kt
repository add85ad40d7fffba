/*
 * Carries a fee amount with its identifier and a Long expiry value.
 */
package com.jalronex.domain.entities.data.transfer

import java.io.Serializable

data class TransferFeeData(val uuid: String, val expireAt: Long, val fee: Double): Serializable
