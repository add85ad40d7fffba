/*
 * Checks how SettingsParser.parseSettings turns an answer into settings. Values under the settings
 * key replace the matching fields of a fallback ScanOptions, and the result is either an Ok
 * holding options and presence or an Err.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.app.Application
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsParserTest {
    /**
     * Returns its input unchanged both ways, so the JSON text written in a test reaches the parser
     * without real encryption.
     */
    private val plain = object : ByteCipher {
        override fun decrypt(bArr: ByteArray) = bArr
        override fun encrypt(bArr: ByteArray) = bArr
    }
    /**
     * The numeric fields are all distinct and the booleans all false, so any field the answer
     * changes stands out.
     */
    private val fallback = ScanOptions(false, 1L, 2, 3, false, 4L, 5, 6, false, false, 7L, 8, false, false)

    @Test
    fun settingsTheAnswerLeavesOutKeepTheirDefaults() {
        val answer = JSONObject(
            mapOf(
                ConstantsRegistry.SettingsKey.value() to mapOf(
                    ConstantsRegistry.UseTouchKey.value() to true,
                    ConstantsRegistry.SampleCountKey.value() to 20,
                )
            )
        ).toString().toByteArray()

        val settings = (SettingsParser(plain).parseSettings(answer, fallback) as Ok).value

        // Only two arguments differ from the fallback: the sample count 2 becomes 20, and the last
        // flag goes from false to true for UseTouchKey; the other twelve are kept.
        assertEquals(ScanOptions(false, 1L, 20, 3, false, 4L, 5, 6, false, false, 7L, 8, false, true), settings.options)
        assertTrue(settings.presence is OtherSource)
    }

    @Test
    fun anAnswerThatIsNotJsonIsAnError() {
        // Bytes that are not JSON come back as an Err value, not as a thrown exception.
        assertTrue(SettingsParser(plain).parseSettings("not json".toByteArray(), fallback) is Err)
    }
}
