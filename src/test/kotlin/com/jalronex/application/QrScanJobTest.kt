package com.jalronex.application

import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.WindowManagerGlobal
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.component.AppComponentHolder
import app.di.AppComponent
import app.util3.TokenProviderImpl
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.jalronex.application.ui.general.qr.QrScannerActivity
import com.jalronex.application.ui.main.send.SendActivity
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import org.robolectric.util.reflector.Static

/**
 * QR scanning from the start: the wallet card's Send opens the send form, whose scan button opens
 * the scanner (`QrScannerActivity`); with no camera, a picture from the gallery is read (ML Kit's
 * client stand-in reads it with ZXing) and its QR code's address fills the send form.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartTestApp::class, shadows = [QrScanJobTest.PlatformMediaBitmap::class])
class QrScanJobTest {

    private val controllers = mutableListOf<ActivityController<*>>()

    @Test
    fun aPictureOfAQrCodeGivesTheSendFormItsAddress() {
        val account = backend.signIn("scan@example.com")
        ((AppComponentHolder.instance.context as AppComponent).jwtTokenProvider.get() as TokenProviderImpl).run { tokenStore.setToken(accessToken) }
        account.firstName = "Ada"
        account.countryAlpha3 = "DEU"
        listOf("TERMS_OF_USE_GENERAL", "PRIVACY_POLICY_GENERAL").forEach { account.agreements[it] = 1 }
        val state = backend.server.state
        val wallet = state.walletFor(account, "BTC")
        state.deposit(wallet.uuid, BigDecimal("0.1"))
        val address = state.market.addressFor(wallet.network, "outside")

        val card = openCard(wallet.uuid, controllers)
        val send = Robolectric.buildActivity(SendActivity::class.java, tap(card, "crypto_wallet_send_button", SendActivity::class.java))
            .setup().also { controllers += it }.get()
        val form = send.window.decorView
        runUntil { node(form, "send_data_address_input") != null }
        // The scan button: the clickable beside the address field (the screens started before are let go first).
        while (shadowOf(send).nextStartedActivityForResult != null) Unit
        val field = node(form, "send_data_address_input")!!.boundsInRoot
        semanticsNodes(form).first {
            it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInRoot.left >= field.right - 1 &&
                it.boundsInRoot.bottom >= field.top && it.boundsInRoot.top <= field.bottom
        }.let(::clickControl)
        // The coin's network warning first: its OK goes on to the scanner.
        runUntil { windowNodes().any { it.text() == "Network not supported" } }
        assertTrue(windowTexts().toString(), windowTexts().contains("Make sure the address takes BTC on the BITCOIN network: what is sent on another network can be lost."))
        clickControl(windowNodes().last { it.text() == "OK" })
        runUntil { shadowOf(send).peekNextStartedActivityForResult() != null }
        val scan = shadowOf(send).nextStartedActivityForResult
        assertEquals(QrScannerActivity::class.java.name, scan.intent.component!!.className)

        // No camera here: the scanner asks for it, and the gallery is left.
        val scanner = Robolectric.buildActivity(QrScannerActivity::class.java, scan.intent).setup().also { controllers += it }.get()
        // A picture with no QR code: the scanner says so and stays.
        pick(scanner, picture(null))
        runUntil { windowTexts().contains(scanner.getString(R.string.something_went_wrong)) }
        assertTrue(windowTexts().toString(), windowTexts().contains(scanner.getString(R.string.something_went_wrong)))
        assertFalse(scanner.isFinishing)
        // The QR code of an address: the scanner ends with it, and the send form takes it.
        pick(scanner, picture(address))
        runUntil { scanner.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).resultCode)
        shadowOf(send).receiveResult(scan.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        val typed = { node(form, "send_data_address_input")!!.config.getOrNull(SemanticsProperties.EditableText)?.text }
        runUntil { typed() == address }
        assertEquals(address, typed())
    }

    /** Taps the scanner's gallery button and answers its picker with [picture]. */
    private fun pick(scanner: QrScannerActivity, picture: Uri) {
        while (shadowOf(scanner).nextStartedActivityForResult != null) Unit
        scanner.findViewById<View>(R.id.gallery_button).performClick()
        runUntil { shadowOf(scanner).peekNextStartedActivityForResult() != null }
        val picker = shadowOf(scanner).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, picker.intent.action)
        shadowOf(scanner).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(picture))
    }

    /** A picture in the gallery: the QR code of [text], or (null) a blank page. */
    private fun picture(text: String?): Uri {
        val size = 300
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        text?.let { QRCodeWriter().encode(it, BarcodeFormat.QR_CODE, size, size) }?.let { matrix ->
            for (x in 0 until size) for (y in 0 until size) if (matrix[x, y]) bitmap.setPixel(x, y, Color.BLACK)
        }
        val png = java.io.ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val uri = Uri.parse("content://media/external/images/media/${++pictures}")
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStream(uri, java.io.ByteArrayInputStream(png))
        return uri
    }

    private var pictures = 0

    @After
    fun endTheScreens() {
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()
        releaseSocket()
    }

    /**
     * Robolectric's `MediaStore.Images.Media.getBitmap` gives a blank 100×100 bitmap whatever the
     * picture; this one runs the platform's own, which decodes the picture the resolver opens.
     */
    @Implements(MediaStore.Images.Media::class)
    class PlatformMediaBitmap {
        companion object {
            @JvmStatic
            @Implementation
            fun getBitmap(resolver: ContentResolver, uri: Uri): Bitmap = reflector(Media::class.java).getBitmap(resolver, uri)
        }
    }

    @ForType(MediaStore.Images.Media::class)
    interface Media {
        @Static
        @Direct
        fun getBitmap(resolver: ContentResolver, uri: Uri): Bitmap
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendStandIn()
    }
}
