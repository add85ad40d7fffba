/*
 * Renders fiat wallets and converts images to NV21 bytes. WalletList draws a title and a card with
 * one WalletItem row per wallet, and each row passes its own wallet to the shared onEvent
 * callback. toNv21 picks a path by the ML Kit image format: NV21 is returned as it is, YUV_420_888
 * planes are copied in bulk or through copyPlane, YV12 is repacked, and bitmaps are encoded pixel
 * by pixel from RGB; any other format throws. Modifier.shadow adds a shadow graphics layer only
 * when it has something to draw or clip.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.support

import android.graphics.Bitmap
import android.media.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.mlkit.common.MlKitException
import com.google.mlkit.vision.common.InputImage
import java.nio.ByteBuffer
import kotlin.math.ceil
import kotlin.math.min
import app.dispatch6.FiatWallet
import theme.CardShape
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography

@Composable
fun WalletItem(
    modifier: Modifier = Modifier,
    wallet: FiatWallet,
    onEvent: (FiatWallet) -> Unit
) {
    // Each row is a fixed 71dp tall and the whole row is the tap target, with a ripple; the
    // remembered interaction source survives recomposition.
    Row(
        modifier = modifier
            .height(71.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = {
                    onEvent(wallet)
                },
            )
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ImageIcon(
            icon = wallet.iconSource,
            modifier = Modifier.size(36.dp)
        )
        Spacer(Modifier.size(8.dp))
        Text(
            text = wallet.currencyName,
            modifier = Modifier.testTag("currency_name_${wallet.currencyName}"),
            color = LocalAppColors.current.onBackground,
            style = LocalAppTypography.current.body16
        )
        // The weighted spacer takes all leftover width, pushing the balance column to the row's
        // end edge.
        Spacer(Modifier.weight(1f))
        Column(horizontalAlignment = Alignment.End) {
            // The secondary balance line appears only when balanceText is non-null, while
            // balanceFiatText is always shown; only the secondary line's test tag includes the
            // currency name.
            if (wallet.balanceText != null) {
                Text(
                    text = wallet.balanceText,
                    modifier = Modifier.testTag("fiat_wallet_balance_${wallet.currencyName}"),
                    color = LocalAppColors.current.placeholder,
                    style = LocalAppTypography.current.body16
                )
            }
            Text(
                text = wallet.balanceFiatText,
                modifier = Modifier.testTag("fiat_wallet_balance_primary"),
                color = LocalAppColors.current.onBackground,
                style = LocalAppTypography.current.body16Medium
            )
        }
    }
}

@Composable
fun WalletList(
    modifier: Modifier = Modifier,
    wallets: List<FiatWallet>,
    onEvent: (FiatWallet) -> Unit
) {
    Column(modifier = modifier)
    {
        Text(
            text = stringResource(2131887095),
            modifier = Modifier.testTag("fiat_title"),
            color = LocalAppColors.current.onBackground,
            style = LocalAppTypography.current.heading30,
        )
        Spacer(Modifier.size(24.dp))
        Card(
            shape = CardShape,
            colors = CardDefaults.cardColors(containerColor = LocalAppColors.current.surface),
            elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
            border = cardBorder(LocalAppColors.current.border),
        ) {
            // Rows stack in list order inside the card's column; an empty list leaves an empty
            // card under the title.
            wallets.forEach { wallet ->
                WalletItem(wallet = wallet, onEvent = onEvent)
            }
        }
    }
}

/**
 * Returns NV21 bytes; NV21 images return their own buffer directly, YV12 planes are interleaved
 * into VU order, and bitmaps fall through to the conversion after the when.
 */
fun InputImage.toNv21(): ByteBuffer {
    val formatInt: Int = format
    // Only the bitmap branch continues past the when; every other branch returns or throws.
    when (formatInt) {
        InputImage.IMAGE_FORMAT_BITMAP -> {
            // converted from the bitmap below
        }

        InputImage.IMAGE_FORMAT_NV21 -> return byteBuffer!!

        InputImage.IMAGE_FORMAT_YUV_420_888 -> {
            val planes = this.planes!!
            val width: Int = this.width
            val height: Int = this.height

            // For a 640x480 frame, ySize is 307200 and uvSize is 76800, so the output holds 460800
            // bytes.
            val ySize = width * height
            val uvSize = ySize / 4

            val nv21 = ByteArray(uvSize + uvSize + ySize)

            val uBuffer = planes[1].buffer
            val vBuffer = planes[2].buffer
            // The V position and U limit are saved so both buffers can be shifted for the overlap
            // test and then restored. Without the restore, the copies below would start one byte
            // late or end one byte early.
            val position = vBuffer.position()
            val limit = uBuffer.limit()
            vBuffer.position(position + 1)
            uBuffer.limit(limit - 1)
            val remaining = vBuffer.remaining()
            // vuSize is half of ySize, the byte count of the interleaved VU area; a V buffer of
            // vuSize - 1 bytes has vuSize - 2 left after skipping its first byte.
            val vuSize = (ySize + ySize) / 4
            // The planes already hold interleaved VU data when V, shifted by one byte, matches U.
            val isInterleaved = remaining == vuSize - 2 && vBuffer.compareTo(uBuffer) == 0
            vBuffer.position(position)
            uBuffer.limit(limit)

            // In the overlapping layout, the V buffer reads V0 U0 V1 U1 and the U buffer reads U0
            // V1 U1. Writing V0 and then the U buffer's vuSize - 1 bytes therefore yields the full
            // V0 U0 V1 U1 sequence.
            if (isInterleaved) {
                planes[0].buffer.get(nv21, 0, ySize)
                val interleavedBuffer = planes[1].buffer
                planes[2].buffer.get(nv21, ySize, 1)
                interleavedBuffer.get(nv21, ySize + 1, vuSize - 1)
            } else {
                // Separate planes are written with stride 2, V from ySize and U from ySize + 1, so
                // they interleave in VU order.
                copyPlane(planes[0], width, height, nv21, 0, 1)
                copyPlane(planes[1], width, height, nv21, ySize + 1, 2)
                copyPlane(planes[2], width, height, nv21, ySize, 2)
            }
            return ByteBuffer.wrap(nv21)
        }

        InputImage.IMAGE_FORMAT_YV12 -> {
            val yv12 = byteBuffer!!
            val ySize = width * height
            val uvSize = ySize / 4
            val nv21 = ByteArray(ySize + uvSize + uvSize)
            // For a 4x4 image, ySize is 16 and uvSize is 4, so nv21[16] takes yv12[16] (V0) and
            // nv21[17] takes yv12[20] (U0).
            for (i in 0 until ySize) nv21[i] = yv12[i]
            // YV12 stores the V plane before the U plane; NV21 interleaves them as VUVU.
            for (i in 0 until uvSize) {
                nv21[ySize + 2 * i] = yv12[ySize + i]
                nv21[ySize + 2 * i + 1] = yv12[ySize + uvSize + i]
            }
            return ByteBuffer.wrap(nv21)
        }

        else -> throw MlKitException(
            "Unsupported image format",
            13
        )
    }

    val input = bitmapInternal!!
    val bitmap: Bitmap = if (input.getConfig() == Bitmap.Config.HARDWARE) {
        // Hardware bitmaps are copied to ARGB_8888 before their pixels are read.
        input.copy(Bitmap.Config.ARGB_8888, input.isMutable)
    } else {
        input
    }
    val inputWidth: Int = bitmap.getWidth()
    val inputHeight: Int = bitmap.getHeight()

    val width: Int
    val height: Int

    width = inputWidth
    height = inputHeight

    val ySize = width * height
    val argb = IntArray(ySize)

    // Pull the ARGB pixels from the bitmap
    bitmap.getPixels(
        /* pixels= */ argb,
        /* offset= */ 0,
        /* stride= */ width,
        /* x= */ 0,
        /* y= */ 0,
        /* width= */ width,
        /* height= */ height
    )

    // Chroma counts round up for odd sizes: a 5x3 bitmap gives 3 * 2 = 6 pairs, so the buffer is
    // 15 + 12 = 27 bytes.
    val uVSize = ceil(width / 2.0).toInt() * ceil(height / 2.0).toInt()

    // Every write below uses an absolute put, so the returned buffer's position stays at 0.
    val nv21Bytes = ByteBuffer.allocateDirect(ySize + 2 * uVSize)

    // Encode into the bytes buffer.
    val bytesPerChannel = 1
    var yIndex = 0
    var uvIndex = ySize
    var r: Int
    var g: Int
    var b: Int
    var y: Int
    var u: Int
    var v: Int
    var index = 0
    for (j in 0 until height) {
        for (i in 0 until width) {
            // The infix and and shr operators apply left to right, so each channel is masked
            // before it is shifted; alpha is dropped.
            r = argb[index] and 0xff0000 shr 16
            g = argb[index] and 0xff00 shr 8
            b = argb[index] and 0xff shr 0

            // RGB to YUV conversion
            y = (66 * r + 129 * g + 25 * b + 128 shr 8) + 16
            u = (-38 * r - 74 * g + 112 * b + 128 shr 8) + 128
            v = (112 * r - 94 * g - 18 * b + 128 shr 8) + 128

            // NV21 has a plane of Y and interleaved planes of VU each sampled by a factor of 2
            //    meaning for every 4 Y pixels there are 1 V and 1 U.  Note the sampling is every
            //    other pixel AND every other scan line.
            // ---Y---
            nv21Bytes.put(yIndex, min(255, y).toByte())
            yIndex += bytesPerChannel

            // Note the order of V then U - giving a final bytes string of ...VUVUVU.. etc
            if (j % 2 == 0 && index % 2 == 0) {
                // ---V---
                nv21Bytes.put(uvIndex, min(255, v).toByte())
                uvIndex += bytesPerChannel

                // ---U---
                nv21Bytes.put(uvIndex, min(255, u).toByte())
                uvIndex += bytesPerChannel
            }
            index++
        }
    }
    return nv21Bytes
}

// Copies a plane into the output array, writing every outputStride-th byte from offset on.
fun copyPlane(
    plane: Image.Plane,
    width: Int,
    height: Int,
    bytes: ByteArray,
    offset: Int,
    outputStride: Int
) {
    val buffer = plane.buffer
    buffer.rewind()
    // The row count rounds the buffer length up to whole rows, because a plane's last row may be
    // shorter than rowStride.
    val numRow = (buffer.limit() + plane.rowStride - 1) / plane.rowStride
    // An empty buffer gives zero rows and returns here, before the division by numRow below.
    if (numRow == 0) {
        return
    }
    // The ratio of image height to plane rows is the subsampling factor. For example, a chroma
    // plane with 240 rows of a 480-row image gives 2, so each row copies 640 / 2 = 320 samples.
    val scaleFactor = height / numRow
    val numCol = width / scaleFactor

    var outputPos = offset
    var rowStart = 0

    for (row in 0 until numRow) {
        var inputPos = rowStart
        for (col in 0 until numCol) {
            // The indexed get is absolute, so pixelStride skips the bytes between samples without
            // moving the buffer position.
            bytes[outputPos] = buffer[inputPos]
            outputPos += outputStride
            inputPos += plane.pixelStride
        }
        rowStart += plane.rowStride
    }
}

/**
 * With the defaults, elevation 0 returns the modifier unchanged. With elevation 0 and clip set to
 * true, the added layer clips to the shape but draws no visible shadow.
 */
fun Modifier.shadow(
    elevation: Dp,
    shape: Shape,
    clip: Boolean = elevation > 0.dp,
): Modifier =
    if (elevation > 0.dp || clip) {
        this.then(
            ShadowGraphicsLayerElement(
                elevation = elevation,
                shape = shape,
                clip = clip,
                ambientColor = DefaultShadowColor,
                spotColor = DefaultShadowColor,
            )
        )
    } else {
        this
    }
