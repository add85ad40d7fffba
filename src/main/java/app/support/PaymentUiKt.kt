/*
 * Converts one model type into another field by field, and decides whether a camera has a flash
 * unit by reading the FLASH_INFO_AVAILABLE characteristic. The flash check turns both of its
 * failure routes into false: a BufferUnderflowException during the read, and a value that comes
 * back null. Each route is logged first, at a level that depends on whether the failure was
 * expected.
 */
package app.support

import com.jalronex.application.R

import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import androidx.camera.camera2.internal.compat.quirk.FlashAvailabilityBufferUnderflowQuirk
import androidx.camera.core.Logger
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.picker.PaymentMethodItem
import app.ui.picker.PaymentMethodState
import app.ui.theme.AppColors
import app.ui.theme.AppTypography
import java.nio.BufferUnderflowException


/**
 * Passes a and t by position, so their order must match the parameters of n5.j_2, and no other
 * fields are carried over.
 */
fun n5.o_2.toUiModel(): n5.j_2 = n5.j_2(
    this.a,
    this.t
)

fun nk.r_2.hasFlashUnit(): Boolean {
    // Stays nullable so that a missing characteristic can be told apart from an explicit false
    // until the null check below.
    var hasFlashUnit: Boolean? = null
    try {
        // Only BufferUnderflowException is caught; any other exception from the cast or the lookup
        // reaches the caller. The cast is to Boolean?, so a null result passes through without
        // throwing.
        hasFlashUnit = (this.b as A.q_2).a(
            CameraCharacteristics.FLASH_INFO_AVAILABLE
        ) as Boolean?
    } catch (e: BufferUnderflowException) {
        // If the FlashAvailabilityBufferUnderflowQuirk is registered, the exception is expected on
        // this device and only a debug message is logged; otherwise it is logged as an error with
        // the exception attached.
        if (C.b_2.a.get(FlashAvailabilityBufferUnderflowQuirk::class.java) != null) {
            Logger.d(
                "FlashAvailability",
                java.lang.String.format(
                    "Device is known to throw an exception while checking flash availability. Flash is not available. [Manufacturer: %s, Model: %s, API Level: %d].",
                    Build.MANUFACTURER,
                    Build.MODEL,
                    Build.VERSION.SDK_INT
                )
            )
        } else {
            Logger.e(
                "FlashAvailability",
                java.lang.String.format(
                    "Exception thrown while checking for flash availability on " +
                            "device not known to throw exceptions during this check. " +
                            "Please file an issue at https://issuetracker.google.com/" +
                            "issues/new?component=618491&template=1257717 with this " +
                            "error message [Manufacturer: %s, Model: %s, API Level: " +
                            "%d].\nFlash is not available.",
                    Build.MANUFACTURER,
                    Build.MODEL,
                    Build.VERSION.SDK_INT
                ),
                e
            )
        }
        // In both branches the device is reported as having no flash, so callers never see the
        // exception.
        hasFlashUnit = false
    }

    // Reached when the read returned null without throwing; this is treated as no flash and logged
    // as a warning.
    if (hasFlashUnit == null) {
        hasFlashUnit = false
        Logger.w(
            "FlashAvailability",
            "Characteristics did not contain key FLASH_INFO_AVAILABLE. " +
                    "Flash is not available."
        )
    }
    return hasFlashUnit
}
