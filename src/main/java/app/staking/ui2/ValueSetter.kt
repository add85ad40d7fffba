/*
 * Turns one callback value into an Int pushed to the target sink, picked by kind. Kinds 0 and 1
 * take the upper 32 bits of a packed size, and kind 2 takes its lower 32 bits. Every other kind
 * reads coords.positionOf(0L), takes its low 32 bits as float bits and converts that to whole
 * pixels.
 */
package app.staking.ui2

import app.drawable.DrawableUtils
import app.sink.IntSink
import app.ui.layout.LayoutCoordinates
import ui.unit.PackedIntSize

class ValueSetter(
    val target: IntSink,
    val kind: Int
) : ((Any?) -> Unit) {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> ({
                val sinkValue = value as PackedIntSize
                // For example, a packedValue of 0x0000006400000032 gives 100 here and 50 under
                // kind 2.
                target.accept((sinkValue.packedValue shr 32).toInt())
            })()
            1 -> ({
                val sinkValue = value as PackedIntSize
                target.accept((sinkValue.packedValue shr 32).toInt())
            })()
            2 -> ({
                val sinkValue = value as PackedIntSize
                target.accept(sinkValue.packedValue.toInt())
            })()
            3 -> ({
                val coords = value as LayoutCoordinates
                target.accept(
                    DrawableUtils.toIntPixels(Float.fromBits(coords.positionOf(0L).toInt()))
                )
            })()
            else -> ({
                val coords = value as LayoutCoordinates
                target.accept(
                    DrawableUtils.toIntPixels(Float.fromBits(coords.positionOf(0L).toInt()))
                )
            })()
        }
    }
}
