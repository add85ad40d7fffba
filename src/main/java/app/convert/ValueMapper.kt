/*
 * Maps one value to another, with the conversion chosen by the kind code fixed at construction.
 * Kinds 0 to 10 read fields from MainState or ExchangeState, or format numbers. Kinds 11 to 16
 * return Unit, the input itself or a type test, and kind 17 formats a span range as text. From
 * kind 18 on, rich-text values are rebuilt from the lists they were saved as, and nested values
 * are handed to the restore functions in StateSavers. Every cast assumes the input has the shape
 * its kind expects; a mismatched input throws instead of returning null.
 */
package app.convert

import app.currency2.CurrencyFormatter
import app.exchange8.ExchangeState
import app.events.Formatting
import font.FontWeightValue
import geometry.OffsetValue
import graphics.ColorValue
import graphics.Colors
import graphics.ShadowSpec
import measure.UnitPacking
import richtext.AnnotatedText
import richtext.LinkStyleSet
import richtext.PackedRange
import richtext.PackedRanges
import richtext.SpanRange
import richtext.StateSavers
import richtext.StringAnnotation
import richtext.StyleSpec
import richtext.UrlLink
import richtext.style.DecorationValue
import richtext.style.IndentSpec
import richtext.style.ShiftValue
import richtext.style.TransformSpec
import ui.unit.PackedUnit
import ui.unit.UnitType

class ValueMapper(val kind: Int) : Function1<Any?, Any?>
{
    override fun invoke(source: Any?): Any?
    {
        // Any kind outside 0 to 28, negative kinds included, falls to the else branch and is read
        // as an offset.
        return when (kind)
        {
            0 ->
            {
                val state = source as MainState
                Pair(state.toolbarTitle, state.shouldShowUnreadDot)
            }
            1 -> (source as ExchangeState).chartData
            2 -> (source as ExchangeState).period
            3 -> (source as ExchangeState).isFavorite
            4 -> (source as ExchangeState).activityHistory
            5 -> (source as ExchangeState).emptyPortfolioVisibility
            // The input may be a Double or null, and 2 and false go to CurrencyFormatter as its
            // other arguments.
            6 -> CurrencyFormatter.format(source as Double?, 2, false)
            // The cast is to a non-null Int, so a null input throws.
            7 -> (source as Int).toString()
            8 -> (source as ExchangeState).chartPeriod
            9 ->
            {
                val state = source as ExchangeState
                Pair(state.rate, state.rateTextColor)
            }
            10 -> (source as ExchangeState).change
            11 -> Unit
            12 -> Unit
            13 -> Unit
            14 -> Unit
            15 -> source
            // The result is true for any input that is not a StringAnnotation, null included.
            16 -> source !is StringAnnotation
            17 ->
            {
                val pair = source as SpanRange
                // For start 2, the builder already holds "[2, " when end and ')' are handed to
                // appendWithSeparator.
                Formatting.appendWithSeparator(StringBuilder("[").append(pair.start).append(", "), pair.end, ')')
            }
            18 ->
            {
                val list = source as List<Any?>
                val restoreStyle = StateSavers.styleSaver.restore as Function1<Any?, Any?>
                val first = list.get(0)
                // Each of the four entries is restored on its own. A false or null entry leaves
                // that slot of the LinkStyleSet null. A list shorter than four throws
                // IndexOutOfBoundsException.
                val bg = if (first == false || first == null) null else restoreStyle(first) as StyleSpec?
                val second = list.get(1)
                val strikethrough = if (second == false || second == null) null else restoreStyle(second) as StyleSpec?
                val third = list.get(2)
                val fg = if (third == false || third == null) null else restoreStyle(third) as StyleSpec?
                val fourth = list.get(3)
                val strike = if (fourth != false && fourth != null) restoreStyle(fourth) as StyleSpec? else null
                LinkStyleSet(bg, strikethrough, fg, strike)
            }
            19 ->
            {
                val list = source as List<Any?>
                val annotations = list.get(1)
                val restoreAnnotations = StateSavers.annotationsSaver.restore as Function1<Any?, Any?>
                // Entry 1 is optional and restored only when it is neither false nor null. Entry 0
                // is required, and key!! throws when it is null.
                val spans = if (annotations == false || annotations == null) null else restoreAnnotations(annotations) as List<*>?
                val key = list.get(0) as String?
                AnnotatedText(spans, key!!)
            }
            20 -> DecorationValue(source as Int)
            21 ->
            {
                val list = source as List<Float>
                TransformSpec(list.get(0), list.get(1))
            }
            22 ->
            {
                val source = source as List<Any>
                val restoreUnit = StateSavers.unitSaver.restore
                val first = source.get(0)
                // Here only null counts as absent, so a false entry is passed on to the unit
                // restorer. Both entries are required: a null entry or a null restore result
                // throws at !!.
                val firstLine = (if (first != null) restoreUnit(first) as PackedUnit? else null)!!.packedValue
                val second = source.get(1)
                val restLine = (if (second != null) restoreUnit(second) as PackedUnit? else null)!!.packedValue
                IndentSpec(firstLine, restLine)
            }
            23 -> FontWeightValue(source as Int)
            24 -> ShiftValue(source as Float)
            25 ->
            {
                val list = source as List<Any>
                // Both bounds are required. PackedRanges.of combines them into the single value
                // that PackedRange holds.
                val start = (list.get(0) as Int?)!!
                val end = (list.get(1) as Int?)!!
                PackedRange(PackedRanges.of(start, end))
            }
            26 ->
            {
                val list = source as List<Any>
                val colorSource = list.get(0)
                val color = (if (colorSource != null)
                {
                    // A false color entry gives ColorValue.UNSPECIFIED. Any other entry must be an
                    // Int and goes through Colors.fromArgb. A null entry throws at the !! below.
                    if (colorSource == false) ColorValue(ColorValue.UNSPECIFIED) else ColorValue(Colors.fromArgb(colorSource as Int))
                } else null)!!.packedValue
                val offsetSource = list.get(1)
                // The offset and the blur radius are required as well. Each is restored or cast,
                // then unwrapped with !!.
                val offset = (if (offsetSource != null) StateSavers.offsetSaver.restore(offsetSource) as OffsetValue? else null)!!.packedValue
                val blurRadius = (list.get(2) as Float?)!!
                ShadowSpec(color, offset, blurRadius)
            }
            27 ->
            {
                // A bare false, rather than a list, stands for an unspecified unit. Otherwise the
                // list holds the number and its UnitType, and UnitPacking.pack combines the type's
                // packed value with the number.
                if (source == false) PackedUnit(PackedUnit.UNSPECIFIED) else
                {
                    val list = source as List<Any>
                    val value = (list.get(0) as Float?)!!
                    val type = (list.get(1) as UnitType?)!!
                    PackedUnit(UnitPacking.pack(type.packedValue, value))
                }
            }
            28 ->
            {
                val list = source as List<Any?>
                val url = (list.get(0) as String?)!!
                val stylesSource = list.get(1)
                // The styles are optional: false or null gives a UrlLink with null styles. The url
                // entry is required.
                val styles = if (stylesSource != false && stylesSource != null)
                    (StateSavers.linkStylesSaver.restore as Function1<Any?, Any?>)(stylesSource) as LinkStyleSet?
                else null
                UrlLink(url, styles)
            }
            else ->
            {
                // Both coordinates NaN: the unspecified offset
                if (source == false) OffsetValue(9205357640488583168L) else
                {
                    val pair = source as List<Any?>
                    val left = (pair.get(0) as Float?)!!
                    val right = (pair.get(1) as Float?)!!
                    // The first Float's raw bits fill the high 32 bits and the second's the low
                    // 32. The mask stops a negative Int from sign-extending over the high half.
                    // For 1.0f and 2.0f, with raw bits 0x3F800000 and 0x40000000, the result is
                    // 0x3F80000040000000.
                    val value = (left.toRawBits().toLong() shl 32) or (right.toRawBits().toLong() and 0xffffffffL)
                    OffsetValue(value)
                }
            }
        }
    }
}
