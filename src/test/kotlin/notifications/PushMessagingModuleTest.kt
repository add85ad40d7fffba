/*
 * Checks that building the CustomerIO SDK with PushMessagingModule still succeeds on a bare
 * Robolectric Application with no Firebase set up. It also checks that build() reports the started
 * modules as a list of names.
 */
package notifications

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import io.customer.sdk.CustomerIOBuilder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushMessagingModuleTest {

    @Test
    fun startsWithTheMessagingSdkWhenFirebaseIsNotSetUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()

        // As App.onCreate does: the module is initialized when the SDK is built.
        val started = CustomerIOBuilder(app).addCustomerIOModule(PushMessagingModule()).build()

        // Only the FCM push module is expected to start.
        assertEquals(listOf("MessagingPushFCM"), started)
    }
}
