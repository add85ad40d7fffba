/*
 * Runs FeatureToggleRepository.syncToggles inside the started app's graph, against a backend
 * shared by the whole class. Before the sync, it writes a device-set row straight into the toggle
 * table through Dao4. The checks then read each toggle's effective state and the stored row. They
 * show that a device value survives the sync, while the server's default and version are written
 * beside it.
 */
package com.jalronex.data

import app.auth.password.lambda.ActionHandler
import app.component.AppComponentHolder
import app.db.insert.Dao4
import app.di.AppComponent
import app.di7.ProviderFactory
import app.support.runOnDatabase
import com.jalronex.application.BackendStandIn
import com.jalronex.application.StartTestApp
import com.jalronex.domain.entities.database.DbFeatureToggleData
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import repositories.FeatureToggleRepository

/** The started app's feature toggles (the graph's repository, its database and the backend stand-in). */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApp::class)
class FeatureToggleSyncTest {

    @Test
    fun `a sync stores the server's toggles and keeps the value the device set for one`() = runBlocking {
        backend.server.state.featureToggles["KYC_FLOW_V2"] = 1
        val graph = AppComponentHolder.instance.context as AppComponent
        // The toggle DAO comes from the graph's ProviderFactory over the graph's database provider
        // and is used as Dao4.
        val dao = ProviderFactory(null, graph.databaseProvider, 5).get() as Dao4
        // The device turned the sell flow on, which the server has off.
        runOnDatabase(dao.db, ActionHandler(9, dao, arrayListOf(DbFeatureToggleData("SELL_FLOW", true, false, 0))), false, true)

        val toggles = graph.featureToggles.get() as FeatureToggleRepository
        toggles.syncToggles(false)

        // SELL_FLOW reads enabled because the device value outranks the server's off state.
        // KYC_FLOW_V2 is on from the server, and ZERO_FEES_STORIES, which this test does not set,
        // reads off.
        assertEquals(true, toggles.isToggleEnabled("SELL_FLOW").first())
        assertEquals(true, toggles.isToggleEnabled("KYC_FLOW_V2").first())
        assertEquals(false, toggles.isToggleEnabled("ZERO_FEES_STORIES").first())
        // Stored: the server's default and version beside the device's value.
        val stored = toggles.observeToggle("KYC_FLOW_V2").first()
        // After the sync, the KYC_FLOW_V2 row has no device value (null), the server default true
        // and version 1.
        assertEquals(Triple(null, true, 1), Triple(stored.value, stored.default, stored.version))
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendStandIn()
    }
}
