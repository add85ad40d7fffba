/*
 * Holds three helpers: a keyed store update, a reader that checks header bits and assembles a
 * timestamp from packet bytes, and a setter that enables WebView dark rendering when the system is
 * in night mode. None of them shares state with the others.
 */
package app.support

import android.webkit.WebView
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import app.actions.StoreUpdate
import app.data.KeyedStore
import j3.s_2

object WebViewDarkMode {

    suspend fun updateEntry(store: KeyedStore, key: String) {
        store.update(key, StoreUpdate(13))
    }

    // Returns -9223372036854775807 when the packet has a different pid, an error flag or no timestamp
    fun readPacketTimestamp(packet: s_2, position: Int, pid: Int): Long {
        packet.I(position)
        if (packet.a() < 5) {
            return -9223372036854775807L
        }
        val header = packet.j()
        // If bit 0x800000 is set, the packet is rejected.
        if ((header and 0x800000) != 0) {
            return -9223372036854775807L
        }
        // Bits 8 to 20 must equal pid; for example, header 0x012345 masks to 0x012300 and shifts
        // to 0x123.
        if (((header and 0x1fff00) shr 8) != pid) {
            return -9223372036854775807L
        }
        if ((header and 0x20) != 0 && packet.w() >= 7 && packet.a() >= 7 && (packet.w() and 0x10) == 16) {
            val bytes = ByteArray(6)
            packet.h(0, 6, bytes)
            // Builds a 33-bit value from bytes 0 to 3 and the top bit of byte 4, masking with 0xff
            // to undo sign extension; for example, bytes 00 00 00 01 80 give 2 or 1, which is 3.
            return ((bytes[0].toLong() and 0xffL) shl 25) or ((bytes[1].toLong() and 0xffL) shl 17) or
                ((bytes[2].toLong() and 0xffL) shl 9) or ((bytes[3].toLong() and 0xffL) shl 1) or
                ((bytes[4].toLong() and 0xffL) shr 7)
        }
        return -9223372036854775807L
    }

    @Suppress("DEPRECATION")
    fun applyDarkMode(webView: WebView) {
        val isDarkThemeOn = webView.resources.configuration.uiMode and 
                android.content.res.Configuration.UI_MODE_NIGHT_MASK == 
                android.content.res.Configuration.UI_MODE_NIGHT_YES
        // In light mode nothing is changed, and darkening that was enabled earlier is not turned
        // off.
        if (!isDarkThemeOn) return

        val settings = webView.settings
        
        // Algorithmic darkening is preferred and force dark is only the fallback; when neither is
        // supported the settings stay as they are.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
            WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, true)
        } else if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            WebSettingsCompat.setForceDark(settings, WebSettingsCompat.FORCE_DARK_ON)
        }
    }
}
