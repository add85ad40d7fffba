package app.ui.viewmodel

import org.junit.Assert.assertEquals
import org.junit.Test

/** The password hash sent to the backend: PBKDF2-HMAC-SHA256, 10000 rounds, 32 bytes, Base64. */
class PasswordHasherTest {

    @Test
    fun hashesWithTheBase64SaltTheBackendHandedOut() {
        val hash = PasswordHasher().hashPassword("c2FsdHNhbHRzYWx0c2FsdA==", "Secret123!")

        assertEquals("v32AJ+fFYRxP7hFrJluGUHvq/9gDoNFEzDwvg6ACyoI=", hash)
    }
}
