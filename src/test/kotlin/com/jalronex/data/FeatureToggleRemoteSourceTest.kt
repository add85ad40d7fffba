/*
 * Fetches feature toggles through FeatureToggleRemoteSource. The source is built from
 * FeatureToggleMapper, a FeatureToggleApi that ServiceFactory creates on PROD's base URL, and a
 * ThemeHolder. The test sets toggles in the backend's state before fetching. The result is keyed
 * by each toggle's key, with default true only where the server turns the toggle on, for everyone
 * or for the requested profile.
 */
package com.jalronex.data

import android.app.Application
import api.FeatureToggleApi
import app.network.ThemeHolder
import app.repository.FeatureToggleRemoteSource
import app.ui2.ServiceFactory
import backend.PointedBackend
import com.google.gson.Gson
import com.jalronex.data.mappers.FeatureToggleMapper
import com.jalronex.domain.entities.data.featuretoggle.FeatureToggles
import com.jalronex.domain.enums.Environment
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import service.ServiceType

/** Feature toggles fetched from the backend stand-in, for everyone and for one profile. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeatureToggleRemoteSourceTest {

    private val backend = PointedBackend()
    private val server = backend.server

    @After
    fun stop() = backend.close()

    private val source = FeatureToggleRemoteSource(
        FeatureToggleMapper(),
        ServiceFactory(OkHttpClient(), Environment.PROD.baseUrl).createService(Gson(), ServiceType.FEATURE_TOGGLE).create(FeatureToggleApi::class.java),
        ThemeHolder()
    )

    @Test
    fun `every toggle is listed, on where the server turns it on`() = runBlocking {
        // ZERO_FEES_STORIES is turned on for everyone, and KYC_FLOW_V2 only for profile p1.
        // Nothing sets SELL_FLOW, so it reads false below.
        server.state.featureToggles["ZERO_FEES_STORIES"] = 1
        server.state.profileFeatureToggles["p1"] = mutableMapOf("KYC_FLOW_V2" to 1)

        val forProfile = source.fetchFeatureToggles("p1").associateBy { it.key }
        // The count matches FeatureToggles.entries, so toggles the server leaves off are still
        // listed rather than dropped.
        assertEquals(FeatureToggles.entries.size, forProfile.size)
        // Matched by the toggle's key, which may differ from its name.
        assertEquals(true, forProfile.getValue(FeatureToggles.ZERO_FEES.key).default)
        assertEquals(true, forProfile.getValue("KYC_FLOW_V2").default)
        assertEquals(false, forProfile.getValue("SELL_FLOW").default)

        // A blank profile asks for the toggles everyone has.
        val general = source.fetchFeatureToggles(" ").associateBy { it.key }
        // Without p1, the profile-only toggle reads off, while the general one is still on and
        // reports version 1.
        assertEquals(false, general.getValue("KYC_FLOW_V2").default)
        assertEquals(1, general.getValue(FeatureToggles.ZERO_FEES.key).version)
    }
}
