/*
 * Checks that MessageEffect's provider turns what it was built from into text through
 * resolveText(context). That source may be a StringResource with arguments, a resource id or
 * server text. The tests also check which ErrorType each constructor gives.
 */
package effects

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.keyboard.StringResource
import app.ui2.ErrorType
import com.jalronex.application.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessageEffectTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun resolvesTheTextResourceWithItsArguments() {
        val url = "https://app.example/en/legal/order-execution-policy/"
        // The format resource takes the URL as its argument and is expected to wrap it in an HTML
        // link.
        val effect = MessageEffect(StringResource(R.string.order_execution_policy_fmt, url), ErrorType.INFO)

        val text = effect.provider.resolveText(context)

        // The resolved text is also the failure message, so a failing run shows what came out.
        assertTrue(text, text.contains("<a href=\"$url\">"))
        // A fresh StringResource with the same id and argument is expected to equal the provider,
        // so StringResource compares by value.
        assertEquals(StringResource(R.string.order_execution_policy_fmt, url), effect.provider)
    }

    @Test
    fun resourceIdsAndServerTextBecomeErrorMessages() {
        assertEquals(context.getString(R.string.error_forced_logout), MessageEffect(2131886950).provider.resolveText(context))
        // Built from an id alone, the effect is an ERROR.
        assertEquals(ErrorType.ERROR, MessageEffect(2131886950).type)
        // The cast picks the nullable String constructor, and null text resolves to an empty
        // string.
        assertEquals("", MessageEffect(null as String?).provider.resolveText(context))
    }
}
