/*
 * Renders a saved-card row inside a form surface and maps a Font onto a FontSpec. It also keeps a
 * multimap in a MutableScatterMap, where each key holds either one entry or a MutableScatterSet of
 * entries. addValue turns a lone entry into a set on a second, non-identical add. removeValue and
 * removeFromAll drop a key once its set empties, so no key stays mapped to an empty set.
 */
package app.support2

import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet
import androidx.compose.runtime.Composable
import com.garvatro.components.interfaces.model.PaymentState
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.interfaces.uicustomisation.font.Font
import com.garvatro.components.interfaces.uicustomisation.font.FontFamily
import com.garvatro.components.interfaces.uicustomisation.font.FontStyle
import com.garvatro.components.interfaces.uicustomisation.font.FontWeight
import com.garvatro.components.paymentmethods.core.savedcard.model.SavedCardRowItem
import app.support.SheetComponents
import fonts.CursiveFontFamily
import fonts.CustomFontFamily
import fonts.DefaultFontFamily
import fonts.FontSpec
import fonts.FontStyleSpec
import fonts.FontWeightSpec
import fonts.MonospaceFontFamily
import fonts.SansSerifFontFamily
import fonts.SerifFontFamily
import storedcard.SavedCardRowContent
import app.payment3.ComponentStyles

/**
 * Passes tokens to the surface with no modifier and forwards all the other arguments to
 * SavedCardRowContent.
 */
@Composable
fun SavedCardRow(
    isSelected: Boolean,
    tokens: DesignTokens?,
    item: SavedCardRowItem,
    onCvvChanged: ((Any?, Any?) -> Unit)?,
    styles: ComponentStyles,
    paymentState: PaymentState,
    onChangeTapped: () -> Unit,
    onPayTapped: () -> Unit
) {
    SheetComponents.FormSurface(
        tokens = tokens,
        modifier = null,
        content = {
            SavedCardRowContent(isSelected, tokens, item, onCvvChanged, styles, paymentState, onPayTapped, onChangeTapped)
        }
    )
}

/**
 * value is the key and new is the entry. Example: adding a and then b under k leaves {a, b}, and
 * adding a again leaves that set as it is. Adding the very same instance that is already the lone
 * entry changes nothing. An equal but distinct instance is wrapped in a set that keeps only one of
 * the two.
 */
fun MutableScatterMap<Any, Any>.addValue(value: Any, new: Any) {
    // A key holds either a single entry or a set of entries
    compute(value) { _, existing ->
        if (existing == null) {
            new
        } else if (existing is MutableScatterSet<*>) {
            @Suppress("UNCHECKED_CAST")
            (existing as MutableScatterSet<Any>).add(new)
            existing
        } else if (existing !== new) {
            val set = MutableScatterSet<Any>()
            set.add(existing)
            set.add(new)
            set
        } else {
            existing
        }
    }
}

fun emptyScatterMap(): MutableScatterMap<Any, Any> {
    return MutableScatterMap()
}

fun Font.toFontSpec(): FontSpec {
    // The when has no else branch, so it compiles only while these six cases cover FontFamily;
    // Custom copies its seven font slots one by one.
    val family = when (val fontFamily = fontFamily) {
        is FontFamily.Default -> DefaultFontFamily
        is FontFamily.Serif -> SerifFontFamily
        is FontFamily.SansSerif -> SansSerifFontFamily
        is FontFamily.Monospace -> MonospaceFontFamily
        is FontFamily.Cursive -> CursiveFontFamily
        is FontFamily.Custom -> CustomFontFamily(
            normalFont = fontFamily.normalFont,
            normalItalicFont = fontFamily.normalItalicFont,
            lightFont = fontFamily.lightFont,
            mediumFont = fontFamily.mediumFont,
            semiBold = fontFamily.semiBold,
            boldFont = fontFamily.boldFont,
            extraBoldFont = fontFamily.extraBoldFont
        )
    }
    val style = when (fontStyle) {
        FontStyle.Normal -> FontStyleSpec.Normal
        FontStyle.Italic -> FontStyleSpec.Italic
    }
    val weight = when (fontWeight) {
        FontWeight.Light -> FontWeightSpec.Light
        FontWeight.Normal -> FontWeightSpec.Normal
        FontWeight.Medium -> FontWeightSpec.Medium
        FontWeight.SemiBold -> FontWeightSpec.SemiBold
        FontWeight.Bold -> FontWeightSpec.Bold
        FontWeight.ExtraBold -> FontWeightSpec.ExtraBold
    }
    return FontSpec(family, style, weight, fontSize, lineHeight, letterSpacing)
}

/**
 * Returns whether anything was removed. A set stays a set, so removing a from {a, b} leaves the
 * one-element set {b}, not a lone b. A lone entry is removed when it equals value.
 */
fun MutableScatterMap<Any, Any>.removeValue(key: Any, value: Any?): Boolean {
    val entry = this[key] ?: return false
    return when (entry) {
        is MutableScatterSet<*> -> {
            @Suppress("UNCHECKED_CAST")
            val set = entry as MutableScatterSet<Any?>
            val removed = set.remove(value)
            if (removed && set.isEmpty()) {
                remove(key)
            }
            removed
        }
        value -> {
            remove(key); true
        }
        else -> false
    }
}

fun MutableScatterMap<Any, Any>.removeFromAll(scope: Any?) {
    // Drops the scope everywhere and removes keys left without entries
    removeIf { _, entry ->
        if (entry is MutableScatterSet<*>) {
            @Suppress("UNCHECKED_CAST")
            val set = entry as MutableScatterSet<Any?>
            set.remove(scope)
            set.isEmpty()
        } else {
            // A set matches scope by equals, a lone entry only by identity; returning true makes
            // removeIf drop the key.
            entry === scope
        }
    }
}
