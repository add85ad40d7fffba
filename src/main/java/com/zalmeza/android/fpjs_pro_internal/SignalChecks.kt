package com.zalmeza.android.fpjs_pro_internal

/**
 * The checks and mappers TaskDispatcher hands its signals to. A check returns true when the value
 * counts as missing; a mapper turns the value into what is stored.
 */
internal object IdentityMapper : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = p1
}

/** A value that is not an Iterable throws at the cast. */
internal object EmptyListCheck : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = !(p1 as Iterable<*>).iterator().hasNext()
}

internal object StatusCheck : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = ZeroIntPredicate(p1 as Int)
}

internal object SettingsCheck : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = IsEmptyCheck(p1 as String)
}

internal object PropertiesCheck : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = ZeroLongPredicate(p1 as Long)
}

internal object FeaturesCheck : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = IsEmptyCheck(p1 as String)
}

/** One camera as a three-entry map: name, type and orientation. */
internal object EntryMapper : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = (p1 as CameraInfo2).let {
        mapOf(
            ConstantsRegistry.CameraNameKey.key() to it.cameraName,
            ConstantsRegistry.CameraTypeKey.key() to it.cameraType,
            ConstantsRegistry.CameraOrientationKey.key() to it.cameraOrientation
        )
    }
}

/** One input device as a two-entry map: name and vendor. */
internal object ItemMapper : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = (p1 as InputDevice2).let {
        mapOf(
            ConstantsRegistry.DeviceNameKey.key() to it.name,
            ConstantsRegistry.DeviceVendorKey.key() to it.vendor
        )
    }
}
