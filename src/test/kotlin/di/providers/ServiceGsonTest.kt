/*
 * Checks the Gson that AuthTypeProvider builds for an AppModule: it reads error codes from their
 * wire names, writes dates as JSON strings and keeps null map values. WrapperAdapter without a
 * service type throws IllegalArgumentException instead.
 */
package di.providers

import app.datetime.DateTime
import app.media.adapter.WrapperAdapter
import com.google.gson.Gson
import com.jalronex.domain.enums.error.ErrorCode
import modules.AppModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** The Gson the graph builds for each service: the wire's error codes and dates read, nulls written. */
class ServiceGsonTest {

    @Test
    fun `a service's Gson reads wire error codes, writes dates as text and keeps nulls`() {
        // get() is typed Any here, hence the cast.
        val gson = AuthTypeProvider(AppModule(0), 0).get() as Gson

        // The wire name differs from the constant's name, so this passes only if the Gson maps
        // names rather than reading the constant as is.
        assertEquals(ErrorCode.TOKEN_EXPIRED, gson.fromJson("\"JWT_EXPIRED\"", ErrorCode::class.java))
        assertTrue(gson.toJson(DateTime(1_714_557_600_000L)).startsWith("\""))
        // Gson leaves out null entries unless serializeNulls is on, so this output shows the built
        // instance turns it on.
        assertEquals("{\"a\":null}", gson.toJson(mapOf("a" to null)))
    }

    @Test
    fun `no service type, no Gson`() {
        assertThrows(IllegalArgumentException::class.java) { WrapperAdapter().createGson() }
    }
}
