/*
 * Implements Density by handing Sp conversion to the given Converter. toSp packs the scaled pixel
 * value as an Sp TextUnit, and toPx accepts only Sp units, throwing IllegalStateException for any
 * other type.
 */
package ui.unit

import common.Packing
import fontscaling.Converter

data class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    private val converter: Converter
) : Density {
    override fun toSp(value: Px): TextUnit {
        // 4294967296L is the packed Sp unit type
        return Packing.pack(4294967296L, converter.scale(value.value))
    }

    override fun toPx(value: TextUnit): Px {
        return if (value.type == TextUnitType.Sp) Px(converter.unscale(value.value))
        else error("Only Sp can convert to Px")
    }
}
