package hardware

import coil3.size.Size

/** Whether the image loader may decode into a hardware bitmap now, and for a target of [Size]. */
interface HardwareBitmapPolicy {
    fun canAllocateHardwareBitmap(): Boolean

    fun allowHardware(size: Size): Boolean
}
