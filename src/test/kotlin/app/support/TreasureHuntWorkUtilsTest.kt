/*
 * Checks two helpers: the work-state to int conversion round-trips, and deserializeContentUriSet
 * reads content-URI triggers from an ObjectOutputStream byte array.
 */
package app.support

import android.app.Application
import android.net.Uri
import androidx.work.WorkInfo
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TreasureHuntWorkUtilsTest {

    @Test
    fun storedWorkStateCodesReadBackAsTheSameState() {
        // Covers every WorkInfo state, so a state with no code or a shared code fails.
        for (state in WorkInfo.State.entries) {
            assertEquals(state, toWorkState(workStateToInt(state)))
        }
    }

    @Test
    fun contentUriTriggersAreReadInOrderAndATruncatedStreamKeepsWhatWasRead() {
        // The stream announces 3 triggers but holds only 2.
        val bytes = ByteArrayOutputStream().also { out ->
            ObjectOutputStream(out).use {
                it.writeInt(3)
                it.writeUTF("content://media/a")
                it.writeBoolean(true)
                it.writeUTF("content://media/b")
                it.writeBoolean(false)
            }
        }.toByteArray()

        // Reading the missing third entry runs off the end of the stream. The two already read are
        // still returned, in the order written.
        val triggers = deserializeContentUriSet(bytes).toList()

        assertEquals(listOf(Uri.parse("content://media/a"), Uri.parse("content://media/b")), triggers.map { it.uri })
        assertEquals(listOf(true, false), triggers.map { it.isTriggeredForDescendants })
    }
}
