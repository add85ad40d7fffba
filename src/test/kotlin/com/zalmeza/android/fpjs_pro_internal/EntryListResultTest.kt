/*
 * Feeds LocationEntry lists to ResponseMapper3.mapResponse and checks the JSON it yields or the
 * tag it sets. A two-entry list gives a long, a count and an array of both entries, while an empty
 * list and a failure each get their own tag.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.app.Application
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EntryListResultTest {
    private fun entry(cleared: Long, reset: Long, value: Int?) =
        LocationEntry("n", "v", 1, 2, 0, 0, 0, 0, 0, 0).apply {
            clearTimestamp = cleared
            resetTimestamp = reset
            intValue = value
        }

    @Test
    fun entriesGiveTheLatestSpanAndHowManyGotAValue() {
        // Only the first entry has an int value, so the count under EntriesIntKey is 1, while the
        // array "el" keeps both entries.
        val result = ResponseMapper3.mapResponse(Ok(listOf(entry(100, 400, 3), entry(200, 300, null))))

        val value = result.value as JSONObject
        assertEquals(300L, value.getLong(ConstantsRegistry.EntriesLongKey.asString()))
        assertEquals(1, value.getInt(ConstantsRegistry.EntriesIntKey.asString()))
        assertEquals(2, value.getJSONArray("el").length())
    }

    @Test
    fun noEntriesAndFailuresAreTaggedApart() {
        assertEquals(ErrorCodes.ErrorCode2.TagVariantB, ResponseMapper3.mapResponse(Ok(emptyList<LocationEntry>())).tag)
        assertEquals(ErrorCodes.ErrorCode2.TagVariantA, ResponseMapper3.mapResponse(Err(SealedBase.Default)).tag)
    }
}
