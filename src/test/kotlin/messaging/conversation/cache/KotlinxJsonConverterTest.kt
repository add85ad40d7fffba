/*
 * Checks that KotlinxJsonConverter encodes a MessagingUIPersistence to JSON text with the default
 * kotlinx Json and decodes it back to an equal value. It also checks that decode gives null, not
 * an exception, for JSON that lacks conversationId and for text that is not JSON.
 */
package messaging.conversation.cache

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The conversation screen's cache is stored as JSON text. */
class KotlinxJsonConverterTest {

    private val converter = KotlinxJsonConverter(Json)

    @Test
    fun `a cached conversation reads back as written, and text that is not one reads as null`() {
        val persistence = MessagingUIPersistence(
            conversationId = "c1",
            composerText = "hello",
            forms = mapOf("f1" to StoredForm("f1", mapOf("email" to "a@b.c", "name" to null))),
        )

        val text = converter.encode(MessagingUIPersistence::class.java, persistence)

        assertEquals(persistence, converter.decode(text, MessagingUIPersistence::class.java))
        // This object has no conversationId, so decoding it fails and the converter returns null.
        assertNull(converter.decode("{\"composerText\":\"no id\"}", MessagingUIPersistence::class.java))
        assertNull(converter.decode("not json", MessagingUIPersistence::class.java))
    }
}
