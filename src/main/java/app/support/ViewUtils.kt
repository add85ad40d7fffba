package app.support

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.ParsableBitArray
import androidx.room.Room
import androidx.room.RoomDatabase
import app.R
import app.support2.IntChecks
import app.ui.click.FocusHighlightDelegate
import app.view.TouchAreaExpander
import com.google.android.material.shape.MaterialShapeDrawable
import kotlin.math.max

fun View.setFocusOutline(
    @IdRes rootId: Int,
    @IdRes contentId: Int,
    @DrawableRes strokedDrawableId: Int,
    defaultDrawable: Drawable,
) {
    val highlightDelegate = FocusHighlightDelegate(
        view = this,
        rootId = rootId,
        containerId = contentId,
        selectedDrawable = strokedDrawableId,
        defaultDrawable = defaultDrawable,
    )
    // Replaces any accessibility delegate already set on this view.
    accessibilityDelegate = highlightDelegate
}

// Adds a stroke with the [strokeColor] to a mutated copy of the drawable, with a width read from [strokeWidthInPx].
fun View.strokedDrawable(
    @DrawableRes
    strokedDrawableId: Int,
    @DimenRes
    strokeWidthInPx: Int,
    strokeColor: Int,
): GradientDrawable {
    // Throws ClassCastException when the resource is not a GradientDrawable.
    val drawable = context.getDrawable(strokedDrawableId) as GradientDrawable
    // Mutating first keeps the stroke off other drawables loaded from the same resource.
    drawable.mutate()
    drawable.setStroke(resources.getDimensionPixelSize(strokeWidthInPx), strokeColor)
    return drawable
}

// Rejects empty and in-memory names before creating the builder.
fun <T : RoomDatabase> buildRoomDatabase(
   context: Context,
   klass: Class<T>,
   name: String?
): RoomDatabase.Builder<T> {
   val trimmedPath: String? = name?.trim()
   // Names that are empty after trimming are rejected. The builder still gets the untrimmed name.
   require(!(trimmedPath == null || trimmedPath.isEmpty())) {
       "Cannot build a database with null or empty name." +
               " If you are trying to create an in memory database, use Room" +
               ".inMemoryDatabaseBuilder"
   }
   require(name != ":memory:") {
       "Cannot build a database with the special name ':memory:'. If you" +
               " are trying to create an in memory database, use Room" +
               ".inMemoryDatabaseBuilder"
   }
   return Room.databaseBuilder(context, klass, name)
}

fun View.expandTouchArea(
    parent: ViewGroup,
) {
    // All four sides use the same dimension.
    val left = resources.getDimensionPixelSize(R.dimen.layout_xlarge)
    val top = resources.getDimensionPixelSize(R.dimen.layout_xlarge)
    val right = resources.getDimensionPixelSize(R.dimen.layout_xlarge)
    val bottom = resources.getDimensionPixelSize(R.dimen.layout_xlarge)
    // Posted, so the expander runs later on the parent's queue, not during this call.
    parent.post(TouchAreaExpander(this, left, right, bottom, top, parent))
}

/**
 * The lookup runs on first access and its result, null included, is kept.
 */
fun View.lazyView(@IdRes resId: Int): Lazy<View?> = lazy {
    findViewById<View>(resId)
}

/**
 * E.g. root height 2000 and visible bottom 1400 leaves 600 hidden, which exceeds 300 (15%), so the
 * action runs.
 */
fun View.runIfKeyboardOpen(performAction: () -> Unit) {
    val rect = Rect()
    // Get the visible area of the window
    getWindowVisibleDisplayFrame(rect)
    // Get the screen height of the root view
    val screenHeight = rootView.height
    // Calculate the height hidden below the visible area (keypad)
    val keypadHeight = screenHeight - rect.bottom

    // If the keypad height is greater than 15% of the screen
    if (keypadHeight > screenHeight * 0.15f) { // Keypad is visible
        performAction()
    }
}

fun View.setMaterialBackground(background: Int, setRadius: Float, setColor: Int, defStyle: Int) {
    // Bit 0x2 of defStyle selects the large radius and bit 0x8 the alpha stroke color, ignoring
    // the passed values.
    val radius = if (defStyle and 0x00000002 != 0) resources.getDimension(R.dimen.large_radius) else setRadius
    val roundStroke = resources.getDimension(R.dimen.default_round_stroke)
    val stroke = if (defStyle and 0x00000008 != 0) context.getColor(R.color.white_alpha_dark) else setColor

    val drawable = MaterialShapeDrawable.createWithElevationOverlay(context, 0f, null)
    drawable.l(ColorStateList.valueOf(stroke))
    drawable.p(roundStroke)
    drawable.o(ColorStateList.valueOf(background))

    val setRadius = drawable.shapeAppearanceModel.toBuilder()
    setRadius.d(radius)
    // The rebuilt shape model replaces the drawable's, applying the radius.
    drawable.setShapeAppearanceModel(setRadius.build())
    this.background = drawable
}

// Reads a value of [bits1] bits; an all-ones value is extended by [bits2] bits, then by [bits3] bits.
// Returns -1 when the data runs out.
fun readEscapedValue(data: ParsableBitArray, bits1: Int, bits2: Int, bits3: Int): Int {
    // Widths above 31 would overflow the 1 shl n limits below.
    Assertions.checkArgument(max(max(bits1, bits2), bits3) <= 31)
    val maxValue1 = (1 shl bits1) - 1
    val maxValue2 = (1 shl bits2) - 1
    // Throws if the largest result cannot fit in an Int. The sum itself is unused.
    IntChecks.checkedAdd(IntChecks.checkedAdd(maxValue1, maxValue2), 1 shl bits3)
    if (data.bitsLeft() >= bits1) {
        var value = data.readBits(bits1)
        // With widths 5, 8, 16: 0 to 30 return as read, 31 adds the next 8 bits (31 to 285), and
        // 31 + 255 adds 16 more bits.
        if (value == maxValue1) {
            if (data.bitsLeft() < bits2) {
                return -1
            }
            val value2 = data.readBits(bits2)
            value += value2
            if (value2 == maxValue2) {
                if (data.bitsLeft() < bits3) {
                    return -1
                }
                return data.readBits(bits3) + value
            }
        }
        return value
    }
    // Results are never negative otherwise, so -1 marks a short read.
    return -1
}

// Skips two fixed fields and the two optional fields announced by the following flags.
fun skipFlaggedFields(data: ParsableBitArray) {
    data.skipBits(3)
    data.skipBits(8)
    val hasFirstField = data.readBit()
    val hasSecondField = data.readBit()
    if (hasFirstField) {
        data.skipBits(5)
    }
    if (hasSecondField) {
        data.skipBits(6)
    }
}

// Skips a layout block whose shape depends on its 2-bit type.
fun skipLayoutConfig(data: ParsableBitArray) {
    val layoutType = data.readBits(2)
    var angleBits = 6
    if (layoutType == 0) {
        data.skipBits(6)
        return
    }
    var levelBits = 5
    // At least 1 entry. When the data runs out, the result -1 makes this 0 and nothing is skipped.
    val count = readEscapedValue(data, 5, 8, 16) + 1
    if (layoutType == 1) {
        // Each entry of this type takes 7 bits.
        data.skipBits(count * 7)
        return
    }
    if (layoutType == 2) {
        val precise = data.readBit()
        // Precise mode uses 1-unit steps with wider level and angle fields. Otherwise values come
        // in 5-unit steps.
        val scale = if (precise) 1 else 5
        if (precise) {
            levelBits = 7
        }
        if (precise) {
            angleBits = 8
        }
        var index = 0
        while (index < count) {
            val angle: Int
            if (data.readBit()) {
                data.skipBits(7)
                angle = 0
            } else {
                // The level field is read only when the 2-bit value is 3.
                if (data.readBits(2) == 3 && data.readBits(levelBits) * scale != 0) {
                    data.skipBit()
                }
                angle = data.readBits(angleBits) * scale
                if (angle != 0 && angle != 180) {
                    data.skipBit()
                }
                data.skipBit()
            }
            // An entry that is not at 0 or 180 may cover the next entry as well.
            if (angle != 0 && angle != 180 && data.readBit()) {
                index++
            }
            index++
        }
    }
}
