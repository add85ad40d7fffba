/*
 * Holds two Compose title composables and a set of readers for a Parcel laid out as
 * length-prefixed fields, each starting with a header int whose high 16 bits give the payload
 * size, or, when they are all set, the size follows as a separate int. validateObjectHeader reads
 * an object's header, checks a fixed marker in its low 16 bits and returns the end offset; after
 * the fields are read, ensureAtEnd compares that offset with the parcel position. Each field
 * reader takes a header int its caller has already read. It gets the size through readSize, then
 * either checks that size against a fixed width or seeks past the payload.
 */
package app.support2

import app.ui.theme.LocalAppColors

import app.ui.theme.LocalAppTypography

import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.support.AppIcon as Icon
import app.support.LocalColors
import app.support.LocalTypography
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException as ParcelParseException
import app.draw.ResourceId
import androidx.compose.ui.text.TextStyle

/**
 * A screen's heading: the text alone, in the given style and the theme's text colour.
 */
@Composable
fun TitleText(
    text: String,
    modifier: Modifier,
    style: TextStyle,
) {
    Text(
        text = text,
        modifier = modifier,
        color = LocalAppColors.current.onBackground,
        style = style,
    )
}

/**
 * Draws a label chip: isFullscreen picks the accent background and puts an icon and a 4.dp gap
 * before the text; otherwise the background is neutral and the text stands alone. The background
 * is applied before the padding, so the 8.dp by 2.dp padding lies inside the rounded shape.
 */
@Composable
fun TitleText(
    title: String,
    isFullscreen: Boolean,
    modifier: Modifier,
) {
    val background = if (isFullscreen) {
        LocalAppColors.current.palette.accentBackground()
    } else {
        LocalAppColors.current.palette.neutralBackground()
    }

    Row(
        modifier = modifier
            .background(background, RoundedCornerShape(4.dp))
            .padding(horizontal = 8.dp, vertical = 2.dp),
    ) {
        if (isFullscreen) {
            Icon(
                ResourceId(2131231101),
                tint = LocalAppColors.current.onBackground,
            )
            Spacer(modifier = Modifier.width(4.dp))
        }

        Text(
            text = title,
            color = LocalAppColors.current.onBackground,
            style = LocalAppTypography.current.label14,
        )
    }
}

/**
 * Every nullable reader below follows this pattern. The size is read first because in the extended
 * form readSize consumes an extra int, so the start is captured after it. A size of 0 gives null
 * and leaves the position unchanged. Otherwise the parcel call reads the value and the position is
 * then forced to start + size, whatever the call consumed. Example: header 0x00100005 gives size
 * 16, and from start 40 the next read begins at 56.
 */
fun readBundle(parcel: Parcel, header: Int): Bundle? {
    val size = readSize(parcel, header)
    val dataPosition = parcel.dataPosition()
    if (size == 0) {
        return null
    }
    val bundle = parcel.readBundle()
    parcel.setDataPosition(dataPosition + size)
    return bundle
}

fun readByteArray(parcel: Parcel, header: Int): ByteArray? {
    val size = readSize(parcel, header)
    val dataPosition = parcel.dataPosition()
    if (size == 0) {
        return null
    }
    val bytes = parcel.createByteArray()
    parcel.setDataPosition(dataPosition + size)
    return bytes
}

fun readIntArray(parcel: Parcel, header: Int): IntArray? {
    val size = readSize(parcel, header)
    val dataPosition = parcel.dataPosition()
    if (size == 0) {
        return null
    }
    val ints = parcel.createIntArray()
    parcel.setDataPosition(dataPosition + size)
    return ints
}

fun readIntegerList(parcel: Parcel, header: Int): ArrayList<Int>? {
    val size = readSize(parcel, header)
    val dataPosition = parcel.dataPosition()
    if (size == 0) {
        return null
    }
    val list = ArrayList<Int>()
    // The count comes from the payload itself. A negative count runs the loop zero times and gives
    // an empty list, and the seek still lands on start + size.
    val count = parcel.readInt()
    for (i in 0 until count) {
        list.add(parcel.readInt())
    }
    parcel.setDataPosition(dataPosition + size)
    return list
}

fun <T : Parcelable> readParcelable(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): T? {
    val size = readSize(parcel, header)
    val dataPosition = parcel.dataPosition()
    if (size == 0) {
        return null
    }
    val parcelable = creator.createFromParcel(parcel)
    parcel.setDataPosition(dataPosition + size)
    return parcelable
}

fun readString(parcel: Parcel, header: Int): String? {
    val size = readSize(parcel, header)
    val dataPosition = parcel.dataPosition()
    if (size == 0) {
        return null
    }
    val value = parcel.readString()
    parcel.setDataPosition(dataPosition + size)
    return value
}

fun readStringArray(parcel: Parcel, header: Int): Array<String>? {
    val size = readSize(parcel, header)
    val dataPosition = parcel.dataPosition()
    if (size == 0) {
        return null
    }
    val strings = parcel.createStringArray()
    parcel.setDataPosition(dataPosition + size)
    return strings
}

fun readStringList(parcel: Parcel, header: Int): ArrayList<String>? {
    val size = readSize(parcel, header)
    val dataPosition = parcel.dataPosition()
    if (size == 0) {
        return null
    }
    val list = parcel.createStringArrayList()
    parcel.setDataPosition(dataPosition + size)
    return list
}

fun <T> readTypedArray(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): Array<T>? {
    val size = readSize(parcel, header)
    val dataPosition = parcel.dataPosition()
    if (size == 0) {
        return null
    }
    val array = parcel.createTypedArray(creator)
    parcel.setDataPosition(dataPosition + size)
    return array
}

fun <T> readTypedList(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): ArrayList<T>? {
    val size = readSize(parcel, header)
    val dataPosition = parcel.dataPosition()
    if (size == 0) {
        return null
    }
    val list = parcel.createTypedArrayList(creator)
    parcel.setDataPosition(dataPosition + size)
    return list
}

/**
 * Throws whenever the position differs from end in either direction, not only past it; end is the
 * value validateObjectHeader returned.
 */
fun ensureAtEnd(parcel: Parcel, end: Int) {
    if (parcel.dataPosition() != end) {
        throw ParcelParseException("Overread allowed size end=$end", parcel)
    }
}

/**
 * The fixed-width readers don't seek afterwards. checkFieldSize insists on exactly 4 bytes, so
 * reading one int lands on the next header. Any non-zero int counts as true.
 */
fun readBoolean(parcel: Parcel, header: Int): Boolean {
    checkFieldSize(parcel, header, 4)
    return parcel.readInt() != 0
}

fun readDouble(parcel: Parcel, header: Int): Double {
    checkFieldSize(parcel, header, 8)
    return parcel.readDouble()
}

fun readBinder(parcel: Parcel, header: Int): IBinder? {
    val size = readSize(parcel, header)
    val dataPosition = parcel.dataPosition()
    if (size == 0) {
        return null
    }
    val binder = parcel.readStrongBinder()
    parcel.setDataPosition(dataPosition + size)
    return binder
}

fun readInt(parcel: Parcel, header: Int): Int {
    checkFieldSize(parcel, header, 4)
    return parcel.readInt()
}

fun readLong(parcel: Parcel, header: Int): Long {
    checkFieldSize(parcel, header, 8)
    return parcel.readLong()
}

// The size sits in the upper 16 bits of the header, or in the next int when those bits are all set
fun readSize(parcel: Parcel, header: Int): Int {
    // header and 0xffff.inv() keeps only the high 16 bits, and -65536 is those bits all set.
    // Example: 0x00080003 gives size 8 from the header itself, while 0xFFFF0003 takes the size
    // from the next int and moves the position by 4.
    if ((header and 0xffff.inv()) != -65536) {
        return (header shr 16) and 0xffff
    }
    return parcel.readInt()
}

/**
 * Skips the payload without reading it. In the extended form readSize has already consumed the
 * size int, so the jump starts after it.
 */
fun skipField(parcel: Parcel, header: Int) {
    val size = readSize(parcel, header)
    parcel.setDataPosition(parcel.dataPosition() + size)
}

/**
 * Returns the offset where the object's fields end. The end is tested twice. A value below the
 * start catches a negative extended size or an int overflow: start 100 plus 0x7FFFFFF0 wraps
 * negative. A value past dataSize catches a payload longer than the parcel.
 */
fun validateObjectHeader(parcel: Parcel): Int {
    val header = parcel.readInt()
    val size = readSize(parcel, header)
    val dataPosition = parcel.dataPosition()
    if ((header and 0xffff) != 0x4f45) {
        throw ParcelParseException("Expected object header. Got 0x" + Integer.toHexString(header), parcel)
    }
    val end = size + dataPosition
    if (end < dataPosition || end > parcel.dataSize()) {
        throw ParcelParseException("Size read is invalid start=$dataPosition end=$end", parcel)
    }
    return end
}

/**
 * Passes only for 0 <= index < size. A non-negative index with a negative size raises
 * IllegalArgumentException instead of an index error. Example: index 5 and size 3 give "index (5)
 * must be less than size (3)".
 */
private fun checkElementIndexInParcel(index: Int, size: Int) {
    if (index >= 0 && index < size) {
        return
    }
    val message: String
    if (index >= 0) {
        if (size < 0) {
            throw IllegalArgumentException("negative size: $size")
        }
        message = MessageFormatter.format("%s (%s) must be less than size (%s)", "index", index, size)
    } else {
        message = MessageFormatter.format("%s (%s) must not be negative", "index", index)
    }
    throw IndexOutOfBoundsException(message)
}

/**
 * Unlike checkFieldSize, it compares two values the caller already has and reads nothing from the
 * parcel.
 */
fun checkSize(parcel: Parcel, actual: Int, expected: Int) {
    if (actual != expected) {
        val hex = Integer.toHexString(actual)
        throw ParcelParseException("Expected size $expected got $actual (0x$hex)", parcel)
    }
}

fun checkFieldSize(parcel: Parcel, header: Int, expected: Int) {
    val size = readSize(parcel, header)
    if (size != expected) {
        val hex = Integer.toHexString(size)
        throw ParcelParseException("Expected size $expected got $size (0x$hex)", parcel)
    }
}

/**
 * Valid when 0 <= start <= end <= size. The message blames start first, then end, and only then
 * their order. Example: start 4, end 2 and size 10 give "end index (2) must not be less than start
 * index (4)".
 */
private fun checkPositionIndexesInParcel(start: Int, end: Int, size: Int) {
    if (start < 0 || end < start || end > size) {
        throw IndexOutOfBoundsException(
            if (start >= 0 && start <= size) {
                if (end >= 0 && end <= size) {
                    MessageFormatter.format("end index (%s) must not be less than start index (%s)", end, start)
                } else {
                    badPositionIndexInParcel(end, size, "end index")
                }
            } else {
                badPositionIndexInParcel(start, size, "start index")
            }
        )
    }
}

fun checkState(message: String, condition: Boolean) {
    if (!condition) {
        throw IllegalStateException(message)
    }
}

/**
 * Builds the message but doesn't throw it. A negative index is reported before size is checked, so
 * a negative size only raises IllegalArgumentException when the index is non-negative.
 */
private fun badPositionIndexInParcel(index: Int, size: Int, description: String): String {
    if (index < 0) {
        return MessageFormatter.format("%s (%s) must not be negative", description, index)
    }
    if (size < 0) {
        throw IllegalArgumentException("negative size: $size")
    }
    return MessageFormatter.format("%s (%s) must not be greater than size (%s)", description, index, size)
}

/** The parcel checks' messages: [template] with each "%s" filled from the arguments in turn (Guava's lenient format). */
object MessageFormatter {
    fun format(template: String, vararg args: Any?): String = com.google.common.base.Strings.lenientFormat(template, *args)
}
