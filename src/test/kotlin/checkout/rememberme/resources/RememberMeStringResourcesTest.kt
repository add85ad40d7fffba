/*
 * Calls RememberMeStringResources with several indices and checks the kind of value returned: Unit
 * for 0, a DrawableResource for 3, and StringResource keys for the others, including 99.
 */
package checkout.rememberme.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class RememberMeStringResourcesTest {

    /**
     * Casts the result to StringResource, so an index that returns any other kind fails with a
     * ClassCastException.
     */
    private fun key(index: Int) = (RememberMeStringResources(index)() as StringResource).key

    @Test
    fun eachIndexGivesItsOwnResource() {
        assertEquals(Unit, RememberMeStringResources(0)())
        assertTrue(RememberMeStringResources(3)() is DrawableResource)
        assertEquals("cko_otp_resend_email", key(13))
        assertEquals("cko_remember_me_continue_without_saved_details", key(17))
        assertEquals("cko_otp_code", key(23))
        assertEquals("cko_remember_me_use_saved_details", key(28))
        assertEquals("cko_otp_code_description_phone", key(99))
    }
}
