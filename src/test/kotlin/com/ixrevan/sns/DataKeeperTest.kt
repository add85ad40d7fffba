/*
 * Checks DataKeeper's cache across loads. Repeated non-forced reads run the loader once. A forced
 * reload that fails keeps the old value, reports the result as not loaded, and carries the error.
 * clear() empties readOnly.
 */
package com.ixrevan.sns

import com.ixrevan.sns.internal.features.data.repository.dynamic.DataKeeper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DataKeeperTest {

    @Test
    fun cachedDataIsKeptThroughAFailedRefresh() = runBlocking {
        var calls = 0
        // The loader gets the current value as its second argument and fails whenever one exists,
        // so only the very first load succeeds.
        val keeper = DataKeeper<String>(this, Dispatchers.Default, { _, old ->
            calls++
            if (old != null) error("backend down") else "applicant"
        }, "applicant")

        assertEquals("applicant", keeper.dataOrThrow(forceLoad = false))
        assertEquals("applicant", keeper.dataOrThrow(forceLoad = false))
        // The second read was served from the cache without calling the loader.
        assertEquals(1, calls)

        val failed = keeper.dataAsResult(forceLoad = true)
        assertFalse(failed.isLoaded)
        // Even though the refresh failed, getOrNull still returns the kept value while getOrThrow
        // rethrows the refresh error.
        assertEquals("applicant", failed.getOrNull())
        assertTrue(runCatching { failed.getOrThrow() }.exceptionOrNull()?.message == "backend down")

        keeper.clear()
        assertEquals(null, keeper.readOnly.value.getOrNull())
    }
}
