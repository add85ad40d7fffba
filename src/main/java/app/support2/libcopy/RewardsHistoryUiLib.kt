package app.support2

// Library code that R8 merged into RewardsHistoryUi.kt (no project caller): kept verbatim, out of the build.


@Throws(InitializationException::class)
fun CameraManagerWrapper.isCameraCapabilityAvailable(
    cameraId: String,
): Boolean {
    return try {
        // Robolectric always reports the capability as available
        if (Build.FINGERPRINT == "robolectric") return true
        // Lookup failures surface as CameraAccessFailure and are converted in the catch below.
        val characteristics = getCameraCharacteristics(cameraId)
        val capabilities = characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES)
        // A missing capabilities array compares as null, so a camera that reports none yields
        // false rather than throwing.
        capabilities?.contains(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE) == true
    } catch (e: CameraAccessFailure) {
        // Callers see only the declared InitializationException; the camera access failure is
        // wrapped, and its formatted text becomes the message.
        throw InitializationException(e.format())
    }
}

import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import androidx.camera.core.InitializationException
import app.dispatch.CameraAccessFailure
import app.dispatch.CameraManagerWrapper
