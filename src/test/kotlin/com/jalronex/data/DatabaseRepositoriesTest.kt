package com.jalronex.data

import android.app.Application
import android.content.Context
import address.ui.MultiCaseFunction
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.auth.password.ActionHandler
import app.datetime.DateTime
import app.repository.FeatureToggleRepository
import app.repository.HistoryRepository
import app.secureprefs.AppPreferences
import app.secureprefs.KeyStorage
import app.secureprefs.MemoryKeyStoreProvider
import app.state4.SingleValueChecker
import app.support.runOnDatabase
import com.google.gson.Gson
import com.jalronex.data.mappers.FeatureToggleMapper
import com.jalronex.data.mappers.HistoryMapper
import com.jalronex.domain.database.AppDatabase
import com.jalronex.domain.entities.data.featuretoggle.FeatureToggleData
import com.jalronex.domain.entities.data.history.HistoryData
import com.jalronex.domain.entities.data.history.HistoryPeriodData
import com.jalronex.domain.entities.database.DbFeatureToggleData
import com.jalronex.domain.enums.history.HistoryPeriod
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.security.Security

/** Repositories that query the app's Room database through its merged query classes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseRepositoriesTest {

    private val db = Room.databaseBuilder(ApplicationProvider.getApplicationContext<Context>(), AppDatabase::class.java, "database").build()

    @After
    fun close() = db.close()

    @Test
    fun `a toggle sync keeps the value set on the device and takes the server's default and version`() = runBlocking {
        val dao = db.dao4()
        runOnDatabase(db, ActionHandler(9, dao, arrayListOf(DbFeatureToggleData("dark_mode", true, false, 1))), false, true)
        Security.removeProvider("AndroidKeyStore")
        Security.addProvider(MemoryKeyStoreProvider())
        val cache = SingleValueChecker()
        val repository = FeatureToggleRepository(dao, cache, FeatureToggleMapper(), AppPreferences(ApplicationProvider.getApplicationContext(), "Preferences", KeyStorage()))

        repository.syncFeatureToggles(listOf(FeatureToggleData("dark_mode", false, true, 2), FeatureToggleData("new_feature", true, false, 1)))

        val stored = runOnDatabase(db, MultiCaseFunction(6), true, false) as List<*>
        assertEquals(
            setOf(DbFeatureToggleData("dark_mode", true, true, 2), DbFeatureToggleData("new_feature", null, false, 1)),
            stored.toSet(),
        )
        assertEquals(listOf(FeatureToggleData("dark_mode", true, true, 2), FeatureToggleData("new_feature", null, false, 1)), cache.valueFlow.value)
    }

    @Test
    fun `a wallet's history is stored and read back, and an unknown wallet has none`() = runBlocking {
        val repository = HistoryRepository(db.dao6(), HistoryMapper(Gson()))
        val day = HistoryPeriodData(listOf(HistoryPeriodData.Balance(1.5, DateTime(1_000L))), DateTime(0L), DateTime(86_400_000L), 1.0, 2.0)
        repository.saveHistory(HistoryData("wallet-1", mapOf(HistoryPeriod.DAY to day)))

        assertEquals(mapOf(HistoryPeriod.DAY to day), repository.getHistory("wallet-1").histories)
        assertTrue(repository.getHistory("wallet-2").histories.isEmpty())
    }
}
