/*
 * Checks the CardCvvTokenResponse Moshi adapter. It decodes a full answer into the data class, and
 * it rejects JSON whose token is absent or null with JsonDataException.
 */
package com.garvatro.components.core.network.model.response

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class CardCvvTokenResponseJsonAdapterTest {

    private val adapter = CardCvvTokenResponseJsonAdapter(Moshi.Builder().build())

    @Test
    fun readsTheTokenAndRefusesAnAnswerWithoutOne() {
        val token = adapter.fromJson("""{"type":"cvv","token":"tok_1","expires_on":"2030-01-01","extra":1}""")
        // The expected value lists expires-on, token and type in constructor order. The unknown
        // extra key in the input does not make decoding fail.
        assertEquals(CardCvvTokenResponse("2030-01-01", "tok_1", "cvv"), token)

        val missing = assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"type":"cvv","expires_on":"x"}""") }
        // The message names the absent field, which tells this failure apart from other decoding
        // errors.
        assertTrue(missing.message!!.contains("token"))
        // An explicit null token is refused just like a missing one.
        assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"type":"cvv","token":null,"expires_on":"x"}""") }
    }
}
