package deposit

import android.graphics.Bitmap

/** The deposit QR screen's taps, by the names its content (DepositQrScreen) sends them. */
interface DepositQrEvent : ImageEvent {
    companion object {
        /** The close button. */
        val BackPressed: DepositQrEvent get() = CloseClickedEvent

        /** The copy button of the address. */
        val CopyClicked: DepositQrEvent get() = CopyClickedEvent

        fun SaveAsImageClicked(qrBitmap: Bitmap, address: String, data: CurrencyData): DepositQrEvent =
            SaveImageClickedEvent(qrBitmap, data, address)

        fun ShareClicked(qrBitmap: Bitmap, address: String, data: CurrencyData): DepositQrEvent =
            ShareImageClickedEvent(qrBitmap, data, address)
    }
}
