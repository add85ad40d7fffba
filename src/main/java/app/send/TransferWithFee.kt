/*
 * Async event that pairs transfer data with its fee data. equals and hashCode compare both fields,
 * so two events with equal data and equal fee are equal and hash alike. The hash is 31 times the
 * data hash plus the fee hash.
 */
package app.send

import com.jalronex.domain.entities.data.transfer.TransferData
import com.jalronex.domain.entities.data.transfer.TransferFeeData

class TransferWithFee(val transferData: TransferData, val transferFeeData: TransferFeeData) : AsyncEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransferWithFee) return false
        if (transferData != other.transferData) return false
        if (transferFeeData != other.transferFeeData) return false
        return true
    }

    override fun hashCode(): Int {
        var result = transferData.hashCode()
        result = 31 * result + transferFeeData.hashCode()
        return result
    }

    override fun toString(): String {
        return "Result(transferData=$transferData, transferFeeData=$transferFeeData)"
    }
}
