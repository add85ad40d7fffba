/*
 * Round-trips a StoredCard request through PayPaymentSessionRequest_StoredCardJsonAdapter. toJson
 * must write snake_case keys, leave out the null first field and add the "type" value
 * "stored_card". fromJson must rebuild an equal request, and a payload without source must be
 * refused.
 */
package com.garvatro.components.core.network.model.request

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class PayPaymentSessionRequestStoredCardJsonAdapterTest {

    /**
     * The adapter is given a Moshi instance that includes KotlinJsonAdapterFactory.
     */
    private val adapter = PayPaymentSessionRequest_StoredCardJsonAdapter(Moshi.Builder().add(KotlinJsonAdapterFactory()).build())

    @Test
    fun writesTheStoredCardSubmitAndReadsItBack() {
        val request = PayPaymentSessionRequest.StoredCard(
            null,
            SessionMetaData(InternalPlatform("android", "2.6.0")),
            StoredCardSource("src_123", "tok_cvv"),
        )
        val json = adapter.toJson(request)
        assertEquals(
            """{"session_metadata":{"internal_platform":{"name":"android","version":"2.6.0"}},""" +
                """"source":{"instrument_reference":"src_123","cvv":"tok_cvv"},"type":"stored_card"}""",
            json,
        )
        // The equality check depends on StoredCard and its nested values comparing by content.
        assertEquals(request, adapter.fromJson(json))

        val error = assertThrows(JsonDataException::class.java) {
            adapter.fromJson("""{"session_metadata":{"internal_platform":{"name":"android","version":"2.6.0"}}}""")
        }
        // The message names the missing property and the path $, which is the root object.
        assertEquals("Required value 'source' missing at \$", error.message)
    }
}
