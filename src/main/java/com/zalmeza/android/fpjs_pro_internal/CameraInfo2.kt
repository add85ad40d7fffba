/*
 * Immutable value holding a camera's name, type and orientation as strings; toString labels its
 * output CameraInfo.
 */
package com.zalmeza.android.fpjs_pro_internal

data class CameraInfo2(
    val cameraName: String,
    val cameraType: String,
    val cameraOrientation: String
) {
    override fun toString(): String =
        "CameraInfo(cameraName=" + cameraName + ", cameraType=" + cameraType + ", cameraOrientation=" + cameraOrientation + ")"
}
