/*
 * Holds two separate conversions: a camera access failure into a CameraUnavailableException, and a
 * property's metadata into a JVM method signature.
 */
package app.support2

import androidx.camera.core.CameraUnavailableException


import app.dispatch.CameraAccessFailure
import messages.Extensions
import app.support.FieldSignatures
import app.support.JvmMethodSignature
import app.support.ProtoNameTable
import app.support.ProtoTypeTable
import app.support.TypeTable

/**
 * Reasons 1 to 5 keep their value, 10001 becomes 6 and any other reason falls to 0; the failure is
 * kept as the exception's cause.
 */
fun createFromCameraX(failure: CameraAccessFailure): CameraUnavailableException {
    // Maps the camera access reason onto CameraUnavailableException's error codes
    val code = when (failure.reason) {
        1 -> 1
        2 -> 2
        3 -> 3
        4 -> 4
        5 -> 5
        10001 -> 6
        else -> 0
    }
    return CameraUnavailableException(code, failure)
}

/**
 * Returns null when the property has no signature extension. acceptAlias takes priority: when set,
 * only the field signature is tried and fallbackGetter is ignored, even if the field lookup yields
 * null.
 */
fun findGetterSignature(
    proto: ProtoTypeTable,
    nameResolver: ProtoNameTable,
    typeTable: TypeTable,
    acceptAlias: Boolean = false,
    fallbackGetter: Boolean = false,
    fallbackField: Boolean = true,
): JvmMethodSignature? {
    val propSig = getExtensionOrNull(proto, Extensions.propertySignature)
    if (propSig != null) {
        if (acceptAlias) {
            val fieldSignature = FieldSignatures.getJvmFieldSignature(proto, nameResolver, typeTable, fallbackField)
            if (fieldSignature != null) return MemberSignatures.fromJvmMemberSignature(fieldSignature)
        } else if (fallbackGetter && (propSig.bitField and 2) == 2) {
            // Bit 2 marks a property that has a synthetic method
            val method = propSig.syntheticMethod
            val name = nameResolver.getString(method.name)
            val desc = nameResolver.getString(method.desc)
            return JvmMethodSignature(name + desc)
        }
    }
    return null
}
