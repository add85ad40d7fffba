/*
 * Checks that MessagingIntentBuilder's intent opens MessagingActivity and carries the Credentials
 * as the "CREDENTIALS" string extra in channelKey=<key> form. The Intent.credentials extension
 * reads that extra back, and throws IllegalStateException on an intent that lacks it.
 */
package messaging.ui

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import viewmodel.Credentials
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessagingIntentBuilderTest {
    @Test
    fun messagingScreenIntentCarriesTheChannelKey() {
        val intent = MessagingIntentBuilder(ApplicationProvider.getApplicationContext(), Credentials("key-1")).intent

        assertEquals(MessagingActivity::class.java.name, intent.component?.className)
        assertEquals("channelKey=key-1", intent.getStringExtra("CREDENTIALS"))
        // The extension returns the same text as the raw extra.
        assertEquals("channelKey=key-1", intent.credentials)
    }

    @Test(expected = IllegalStateException::class)
    fun anIntentWithoutCredentialsCannotBeRead() {
        // The expected exception is declared on @Test, so reading the property is the whole test.
        Intent().credentials
    }
}
