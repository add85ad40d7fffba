/*
 * Parses a JSON array of three transactions through a Gson that carries NwTransactionConverter. It
 * checks how the type and status strings decide the result: a known type with a known status, a
 * known type with an unknown status, and an unknown type.
 */
package com.jalronex.data

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.jalronex.data.network.converters.transaction.NwTransactionConverter
import com.jalronex.domain.entities.network.transaction.NwTransactionResponse
import com.jalronex.domain.enums.transaction.TransactionStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class TransactionConverterTest {

    // Registered the way the app's Gson for the transactions service registers it.
    private val gson = GsonBuilder().registerTypeAdapter(NwTransactionResponse::class.java, NwTransactionConverter()).create()

    /**
     * Only type and status vary between transactions; every other field is the same.
     */
    private fun tx(type: String, status: String) =
        """{"uuid":"t-1","type":"$type","date":"2024-05-01 10:30:00","status":"$status","amount":1.5,"fee":0.1,
           "description":"d","orderId":"o-1","senderAddress":"addr"}"""

    @Test
    fun transactionJsonBecomesItsTypedResponse() {
        val list: List<NwTransactionResponse?> = gson.fromJson(
            "[${tx("DEPOSIT", "DONE")},${tx("DEPOSIT", "NOT_A_STATUS")},${tx("NOT_A_TYPE", "DONE")}]",
            object : TypeToken<List<NwTransactionResponse?>>() {}.type,
        )
        val deposit = list[0] as NwTransactionResponse.Deposit
        assertEquals("addr", deposit.senderAddress)
        assertEquals(TransactionStatus.DONE, deposit.status)
        assertEquals(1.5, deposit.amount, 0.0)
        // The expected epoch millis are the date string's time taken as UTC.
        assertEquals(1714559400000L, deposit.dateWrapper.toEpochMillis())
        // An unknown status still gives the transaction; an unknown type drops it.
        assertNull((list[1] as NwTransactionResponse.Deposit).status)
        // The list still has three slots: the unknown type leaves a null in its place rather than
        // being removed.
        assertNull(list[2])
    }
}
