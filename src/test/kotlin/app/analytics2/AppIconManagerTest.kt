/*
 * Checks that AppIconManager reads the chosen icon from PersistentPreferences under the app_icon
 * key. It should fall back to DEFAULT when nothing is stored or the stored name is unknown.
 */
package app.analytics2

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.secureprefs.KeyStorage
import app.secureprefs.MemoryKeyStoreProvider
import app.secureprefs.PersistentPreferences
import com.jalronex.domain.enums.AppIconVariant
import java.security.Security
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppIconManagerTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun storedIconIsReadBackAndAnUnknownOneFallsBackToDefault() {
        // The JVM has no AndroidKeyStore provider, so an in-memory one takes its name. This must
        // happen before KeyStorage and the encrypted preferences are created.
        Security.removeProvider("AndroidKeyStore")
        Security.addProvider(MemoryKeyStoreProvider())
        val prefs = PersistentPreferences(context, "PersistentPreferences", KeyStorage())
        val manager = AppIconManager(context, prefs)

        assertEquals(AppIconVariant.DEFAULT, manager.getCurrentIcon())
        prefs.storeValue("app_icon", AppIconVariant.LIME.name)
        assertEquals(AppIconVariant.LIME, manager.getCurrentIcon())
        // A name with no matching AppIconVariant must not throw; the manager reports DEFAULT
        // instead.
        prefs.storeValue("app_icon", "RETIRED")
        assertEquals(AppIconVariant.DEFAULT, manager.getCurrentIcon())
    }
}
