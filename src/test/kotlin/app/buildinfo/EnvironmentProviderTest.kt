package app.buildinfo

import com.jalronex.domain.enums.Environment
import org.junit.Assert.assertEquals
import org.junit.Test

class EnvironmentProviderTest {

    /** Certificate pinning is added in PROD only, so the stand-in backend must not count as PROD. */
    @Test
    fun isProductionUnlessTheBackendSettingPointsElsewhere() {
        val key = Environment.BACKEND_URL_PROPERTY
        val saved = System.getProperty(key)
        try {
            System.clearProperty(key)
            assertEquals(Environment.PROD, EnvironmentProvider.current())

            System.setProperty(key, "http://127.0.0.1:8080/")
            assertEquals(Environment.DEV, EnvironmentProvider.current())
        } finally {
            if (saved == null) System.clearProperty(key) else System.setProperty(key, saved)
        }
    }
}
