/*
 * Builds an InputComponentFactory whose ResourceProvider returns no translation key for any
 * resource id. buildEndLabel must still give a visible "Optional" label aligned to the end.
 * buildStateWithStyle must keep the given helper text and centre it.
 */
package app.payments.ui

import android.app.Application
import androidx.compose.ui.text.style.TextAlign
import androidx.test.core.app.ApplicationProvider
import app.mapping.ModelMapper
import app.mapping6.AddressMapper
import component.ComponentStyle
import localisation.ResourceProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import style.LayoutSpec

/** The labels an input component's factory builds: the end label and the centred helper text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InputComponentFactoryTest {

    /**
     * getTranslationKey returns null for every resource id, so no label gets a translation key.
     */
    private val resources = object : ResourceProvider(null, ApplicationProvider.getApplicationContext()) {
        override fun getTranslationKey(resourceId: Int) = null
    }

    private val factory = InputComponentFactory(
        resources,
        ModelMapper<Any?, Any?>(4),
        ModelMapper<Any?, Any?>(4),
        ModelMapper<LayoutSpec, ComponentStyle>(5),
        AddressMapper(),
        null,
        false,
    )

    @Test
    fun theEndLabelShowsItsTextAtTheEndAndTheHelperTextIsCentred() {
        val end = factory.buildEndLabel()
        // The end label's text is "Optional" even without a translation key.
        assertEquals("Optional", end.state.text.value)
        assertTrue(end.state.isVisible.value)
        assertEquals(TextAlign.End, end.style.textStyle!!.textAlign)

        // The text passed in becomes the state's text unchanged.
        val helper = factory.buildStateWithStyle("Use the card's billing name")
        assertEquals("Use the card's billing name", helper.state.text.value)
        assertEquals(TextAlign.Center, helper.style.textStyle!!.textAlign)
    }
}
