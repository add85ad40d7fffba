/*
 * Draws a shimmering placeholder layout for a payment options screen and holds standalone Long
 * arithmetic helpers and a camera callback combiner. PaymentOptionsSkeleton is the entry point: it
 * sets up an animated shimmer draw modifier, then nests two SkeletonLine bars and two bordered
 * nodes whose contents include PaymentOptionsHeader rows. Each header places a SkeletonRows block
 * beside a themed icon. Every composable here opens a restart group, creates or reuses layout
 * nodes in a fixed start, update, end order, and registers a restart block when it finishes. The
 * arithmetic helpers cover checked and saturating Long math, rounding division and binary GCD.
 */
package app.support2

import app.ui.theme.ColorTokens

import androidx.compose.ui.Alignment

import android.hardware.camera2.CameraDevice
import app.camera.CombinedStateCallback
import app.camera.EmptyStateCallback
import app.colors.ThemeColors
import app.earn.ScreenBinder
import app.support.BorderModifier
import app.support.ComposeUtils
import app.support.EdgeEffectIcon
import app.form2.PaymentComposables2
import app.conversation2.ConversationCallback
import app.ui.lambda.SwitchedFunction
import app.ui.theme.ThemeHost
import app.util.StringUtils
import compose.animation.CubicEasing
import compose.animation.InfiniteAnimations
import compose.animation.RepeatBehavior
import compose.foundation.Arrangements
import compose.foundation.BoxHelper
import compose.foundation.BoxLayoutHelpers
import compose.foundation.ColumnLayout
import compose.foundation.ComposeHelpers
import compose.graphics.ColorValue
import compose.node.ComposeNodeSetters
import compose.runtime.ComposerApi
import compose.runtime.ComposerConstants
import compose.runtime.ComposerEngine
import compose.runtime.ComposerUtils
import compose.shape.CornerShapes
import compose.ui.BoxLayout
import compose.ui.EmptyModifier
import compose.ui.Modifier2
import java.math.RoundingMode
import java.util.ArrayList
import kotlin.math.min

/**
 * Emits one row node built from d_2.d with 74f. It holds a 16f gap, the SkeletonRows block, a
 * weighted box, an icon tinted from the theme's ColorTokens, and another 16f gap.
 */
fun PaymentOptionsHeader(composer: ComposerApi, changed: Int) {
    val composer2 = composer as ComposerEngine
    composer2.startRestartGroup(-926818153)
    if (composer2.shouldExecute(changed and 1, changed != 0)) {
        val centerVertically = Alignment.CenterVertically
        val heightModifier = androidx.compose.foundation.layout.d_2.d(EmptyModifier.instance, 74f)
        val measurePolicy = ColumnLayout.measurePolicy(
            Arrangements.start,
            centerVertically,
            composer2,
            48
        )
        // The node sequence below is shared by every layout in this file. It reads the key hash
        // and locals and materializes the modifier. Then comes startReusableNode, then createNode
        // when inserting or useNode when reusing, then updates to measure policy, locals, key hash
        // and modifier in that order, all before the children. Each startReusableNode must be
        // matched by exactly one end(true) after its children.
        val keyHash = composer2.compoundKeyHash.hashCode()
        val currentCompositionLocalMap = composer2.currentLocals()
        val modifier = BoxLayout.materialize(composer2, heightModifier)
        val factory = ComposeNodeSetters.factory
        composer2.startReusableNode()
        if (composer2.inserting) {
            composer2.createNode(factory)
        } else {
            composer2.useNode()
        }
        ComposerUtils.update(composer2, measurePolicy, ComposeNodeSetters.setMeasurePolicy)
        ComposerUtils.update(composer2, currentCompositionLocalMap, ComposeNodeSetters.setLocals)
        val setKeyHash = ComposeNodeSetters.setKeyHash
        // The key hash is written only on first insertion or when the remembered value differs, so
        // it is not rewritten on every recomposition.
        if (composer2.inserting || composer2.rememberedValue() != keyHash) {
            StringUtils.applyKeyHash(keyHash, composer2, keyHash, setKeyHash)
        }
        ComposerUtils.update(composer2, modifier, ComposeNodeSetters.setModifier)
        val spacing = 16f
        PaymentComposables2.sizedSpacer(spacing, 0f, composer2, 6, 2)
        SkeletonRows(composer2, 0)
        PaymentComposables2.rowWeightedBox(false, composer2, 54)
        ComposeUtils.DrawIcon(
            2131231410,
            null,
            (composer2.consume(ThemeHost.colorsProvider) as ColorTokens).tint,
            composer2,
            6,
            6
        )
        PaymentComposables2.sizedSpacer(spacing, 0f, composer2, 6, 2)
        // Closes the single row node this function opened.
        composer2.end(true)
    } else {
        composer2.skipToGroupEnd()
    }
    val endRestartGroup = composer2.endRestartGroup()
    if (endRestartGroup != null) {
        // The restart block gets changed and 24; SkeletonRows and PaymentOptionsSkeleton pass 25
        // and 23 in the same position.
        endRestartGroup.block = ConversationCallback(changed, 24)
    }
}

/**
 * Emits an outer row holding one placeholder block and an 8f gap, then an inner node stacking two
 * more blocks separated by a 2f gap. The blocks are built with d_2.l and the pairs (32f, 24f),
 * (82f, 18f) and (41f, 16f), all in the theme placeholder colour with 8f rounded corners.
 */
fun SkeletonRows(composer: ComposerApi, changed: Int) {
    val composer2 = composer as ComposerEngine
    composer2.startRestartGroup(31439374)
    if (composer2.shouldExecute(changed and 1, changed != 0)) {
        val centerVertically = Alignment.CenterVertically
        val measurePolicy = ColumnLayout.measurePolicy(
            Arrangements.start,
            centerVertically,
            composer2,
            48
        )
        val keyHash = composer2.compoundKeyHash.hashCode()
        val currentCompositionLocalMap = composer2.currentLocals()
        val emptyModifier = EmptyModifier.instance
        val modifier = BoxLayout.materialize(composer2, emptyModifier)
        // factory is read once here and reused when the inner node is created.
        val factory = ComposeNodeSetters.factory
        composer2.startReusableNode()
        if (composer2.inserting) {
            composer2.createNode(factory)
        } else {
            composer2.useNode()
        }
        val setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy
        ComposerUtils.update(composer2, measurePolicy, setMeasurePolicy)
        val setLocals = ComposeNodeSetters.setLocals
        ComposerUtils.update(composer2, currentCompositionLocalMap, setLocals)
        val setKeyHash = ComposeNodeSetters.setKeyHash
        if (composer2.inserting || composer2.rememberedValue() != keyHash) {
            StringUtils.applyKeyHash(keyHash, composer2, keyHash, setKeyHash)
        }
        val setModifier = ComposeNodeSetters.setModifier
        ComposerUtils.update(composer2, modifier, setModifier)
        val colorsProvider = ThemeHost.colorsProvider
        // cornerRadius is also passed to sizedSpacer below as the gap, so changing it changes both
        // the block corners and the spacing.
        val cornerRadius = 8f
        ComposeHelpers.spacer(
            composer2, androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.d_2.l(
                    emptyModifier,
                    32f,
                    24f
                ),
                (composer2.consume(colorsProvider) as ColorTokens).tokens.placeholder(),
                CornerShapes.rounded(cornerRadius)
            )
        )
        PaymentComposables2.sizedSpacer(cornerRadius, 0f, composer2, 6, 2)
        // The inner node uses BoxHelper with top arrangement and Start alignment, while the outer
        // one uses ColumnLayout with start arrangement and vertical centring.
        val measurePolicy2 = BoxHelper.measurePolicy(
            Arrangements.top,
            Alignment.Start,
            composer2,
            0
        )
        val keyHash2 = composer2.compoundKeyHash.hashCode()
        val currentCompositionLocalMap2 = composer2.currentLocals()
        val modifier2 = BoxLayout.materialize(composer2, emptyModifier)
        composer2.startReusableNode()
        if (composer2.inserting) {
            composer2.createNode(factory)
        } else {
            composer2.useNode()
        }
        ComposerUtils.update(composer2, measurePolicy2, setMeasurePolicy)
        ComposerUtils.update(composer2, currentCompositionLocalMap2, setLocals)
        if (composer2.inserting || composer2.rememberedValue() != keyHash2) {
            StringUtils.applyKeyHash(keyHash2, composer2, keyHash2, setKeyHash)
        }
        ComposerUtils.update(composer2, modifier2, setModifier)
        ComposeHelpers.spacer(composer2, androidx.compose.foundation.a_2.b(
            androidx.compose.foundation.layout.d_2.l(
                emptyModifier,
                82f,
                18f
            ),
            (composer2.consume(colorsProvider) as ColorTokens).tokens.placeholder(),
            CornerShapes.rounded(cornerRadius)
        ))
        // sizedSpacer with (0f, 2f) puts the 2f gap between the two inner blocks.
        PaymentComposables2.sizedSpacer(0f, 2f, composer2, 48, 1)
        ComposeHelpers.spacer(composer2, androidx.compose.foundation.a_2.b(
            androidx.compose.foundation.layout.d_2.l(emptyModifier, 41f, 16f),
            (composer2.consume(colorsProvider) as ColorTokens).tokens.placeholder(),
            CornerShapes.rounded(cornerRadius)
        ))
        // The first end(true) closes the inner node and the second closes the outer row; dropping
        // either leaves the node tree unbalanced.
        composer2.end(true)
        composer2.end(true)
    } else {
        composer2.skipToGroupEnd()
    }
    val endRestartGroup = composer2.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.block = ConversationCallback(changed, 25)
    }
}

/**
 * Builds the full skeleton. A root node carries the shimmer modifier and holds two SkeletonLine
 * bars with offsets 16f and 6f. Next comes a bordered box with one PaymentOptionsHeader. Last
 * comes a second bordered node with a header, an EdgeEffectIcon and another header.
 */
fun PaymentOptionsSkeleton(composer: ComposerApi, changed: Int) {
    val composer2 = composer as ComposerEngine
    composer2.startRestartGroup(-458650812)
    if (composer2.shouldExecute(changed and 1, changed != 0)) {
        val emptyModifier = EmptyModifier.instance
        val colorsProvider = ThemeHost.colorsProvider
        // shimmer is the theme colour used at full alpha and at 0.2 alpha in the gradient stops
        // below.
        val shimmer = (composer2.consume(colorsProvider) as ColorTokens).tokens.shimmer()
        val transparent = ColorValue.transparent
        // Gradient stops of the shimmer highlight, fading in and out around the full colour
        val value = listOf(
            ColorValue(transparent),
            ColorValue(ColorValue.withAlpha(shimmer, 0.2f)),
            ColorValue(ColorValue.withAlpha(shimmer, 1.0f)),
            ColorValue(ColorValue.withAlpha(shimmer, 0.2f)),
            ColorValue(transparent)
        )
        val infiniteTransition = InfiniteAnimations.rememberTransition(
            composer2,
            1
        )
        // The tween gets 1600 and 0 as its first two arguments and a CubicEasing of (0.4, 0, 0.6,
        // 1), and repeatForever wraps it for the animated float.
        val tweenSpec = InfiniteAnimations.tween(
            1600,
            0,
            CubicEasing(
                0.4f,
                0f,
                0.6f,
                1f
            ),
            2
        )
        val repeatMode = RepeatBehavior.Restart
        // Animated offset of the highlight, sweeping from -1 to 2
        val progress = InfiniteAnimations.animateFloat(
            infiniteTransition,
            -1.0f,
            2f,
            InfiniteAnimations.repeatForever(tweenSpec, 4),
            composer2,
            4488,
            8
        )
        // The draw lambda is rebuilt only on first composition or when progress or the stop list
        // reports a change; otherwise the remembered SwitchedFunction is reused. Kotlin's Boolean
        // or does not short-circuit, so both values are passed to changed on every pass.
        val anyChanged = composer2.changed(progress) or composer2.changed(value)
        var remember = composer2.rememberedValue()
        if (anyChanged || remember === ComposerConstants.empty) {
            remember = SwitchedFunction(
                22,
                value,
                progress
            )
            composer2.updateRememberedValue(remember)
        }
        // a_2.c takes the remembered lambda, and a_2.a tags the result with
        // "payment_options_skeleton". The unchecked cast needs SwitchedFunction to be a Function1;
        // otherwise it throws ClassCastException.
        @Suppress("UNCHECKED_CAST")
        val shimmerModifier = androidx.compose.ui.platform.a_2.a(
            androidx.compose.ui.draw.a_2.c(
                emptyModifier,
                remember as Function1<Any?, Unit>
            ), "payment_options_skeleton"
        )
        val top = Arrangements.top
        val start = Alignment.Start
        val measurePolicy = BoxHelper.measurePolicy(
            top,
            start,
            composer2,
            0
        )
        val keyHash = composer2.compoundKeyHash.hashCode()
        val currentCompositionLocalMap = composer2.currentLocals()
        // The root node materializes shimmerModifier, so the shimmer drawing is attached to the
        // node that encloses every child below.
        val modifier = BoxLayout.materialize(composer2, shimmerModifier)
        val factory = ComposeNodeSetters.factory
        composer2.startReusableNode()
        if (composer2.inserting) {
            composer2.createNode(factory)
        } else {
            composer2.useNode()
        }
        val setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy
        ComposerUtils.update(composer2, measurePolicy, setMeasurePolicy)
        val setLocals = ComposeNodeSetters.setLocals
        ComposerUtils.update(composer2, currentCompositionLocalMap, setLocals)
        val setKeyHash = ComposeNodeSetters.setKeyHash
        if (composer2.inserting || composer2.rememberedValue() != keyHash) {
            StringUtils.applyKeyHash(keyHash, composer2, keyHash, setKeyHash)
        }
        val setModifier = ComposeNodeSetters.setModifier
        ComposerUtils.update(composer2, modifier, setModifier)
        val spacing = 16f
        // Both SkeletonLine calls pass a_2.q on the empty modifier, with 16f and then 6f as the
        // second value and 13 as the last argument; SkeletonLine then adds its own 16f padding
        // values.
        SkeletonLine(
            androidx.compose.foundation.layout.a_2.q(
                emptyModifier,
                0f,
                spacing,
                0f,
                0f,
                13
            ),
            composer2,
            6
        )
        SkeletonLine(
            androidx.compose.foundation.layout.a_2.q(
                emptyModifier,
                0f,
                6f,
                0f,
                0f,
                13
            ),
            composer2,
            6
        )
        // spacing 16f and topPadding 24f are reused for the second bordered node, so both share
        // the same insets, the 2f border width and the 16f corner radius.
        val topPadding = 24f
        val paddedModifier = androidx.compose.foundation.layout.a_2.q(
            emptyModifier,
            spacing,
            topPadding,
            spacing,
            0f,
            8
        )
        val placeholder = (composer2.consume(colorsProvider) as ColorTokens).tokens.placeholder()
        val borderWidth = 2f
        val borderModifier = BorderModifier.border(
            paddedModifier,
            borderWidth,
            placeholder,
            CornerShapes.rounded(spacing)
        )
        // This first bordered box uses BoxLayoutHelpers with TopStart and false, while the second
        // bordered node uses the same BoxHelper policy as the root.
        val measurePolicy2 = BoxLayoutHelpers.measurePolicy(
            Alignment.TopStart,
            false
        )
        val keyHash2 = composer2.compoundKeyHash.hashCode()
        val currentCompositionLocalMap2 = composer2.currentLocals()
        val modifier2 = BoxLayout.materialize(
            composer2,
            borderModifier
        )
        composer2.startReusableNode()
        if (composer2.inserting) {
            composer2.createNode(factory)
        } else {
            composer2.useNode()
        }
        ComposerUtils.update(composer2, measurePolicy2, setMeasurePolicy)
        ComposerUtils.update(composer2, currentCompositionLocalMap2, setLocals)
        if (composer2.inserting || composer2.rememberedValue() != keyHash2) {
            StringUtils.applyKeyHash(keyHash2, composer2, keyHash2, setKeyHash)
        }
        ComposerUtils.update(composer2, modifier2, setModifier)
        PaymentOptionsHeader(composer2, 0)
        // Closes only the first bordered box; the root node stays open for the second one.
        composer2.end(true)
        val borderModifier2 = BorderModifier.border(
            androidx.compose.foundation.layout.a_2.q(
                emptyModifier,
                spacing,
                topPadding,
                spacing,
                0f,
                8
            ),
            borderWidth,
            (composer2.consume(colorsProvider) as ColorTokens).tokens.placeholder(),
            CornerShapes.rounded(spacing)
        )
        val measurePolicy3 = BoxHelper.measurePolicy(
            top,
            start,
            composer2,
            0
        )
        val keyHash3 = composer2.compoundKeyHash.hashCode()
        val currentCompositionLocalMap3 = composer2.currentLocals()
        val modifier3 = BoxLayout.materialize(
            composer2,
            borderModifier2
        )
        composer2.startReusableNode()
        if (composer2.inserting) {
            composer2.createNode(factory)
        } else {
            composer2.useNode()
        }
        ComposerUtils.update(composer2, measurePolicy3, setMeasurePolicy)
        ComposerUtils.update(composer2, currentCompositionLocalMap3, setLocals)
        if (composer2.inserting || composer2.rememberedValue() != keyHash3) {
            StringUtils.applyKeyHash(keyHash3, composer2, keyHash3, setKeyHash)
        }
        ComposerUtils.update(composer2, modifier3, setModifier)
        PaymentOptionsHeader(composer2, 0)
        EdgeEffectIcon(null, composer2, 0, 1)
        PaymentOptionsHeader(composer2, 0)
        // The first end(true) closes the second bordered node and the second closes the root,
        // which balances the three startReusableNode calls in this function.
        composer2.end(true)
        composer2.end(true)
    } else {
        composer2.skipToGroupEnd()
    }
    val endRestartGroup = composer2.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.block = ConversationCallback(changed, 23)
    }
}

/**
 * Draws one rounded placeholder bar. The caller's modifier gets a_2.q with 16f as its first and
 * third values, a placeholder background with a 99f corner radius, then d_2.d with 27f and d_2.c
 * with 1.0f, and the result is emitted as a spacer.
 */
fun SkeletonLine(modifier: Modifier2, composer: ComposerApi, changed: Int) {
    val composer2 = composer as ComposerEngine
    composer2.startRestartGroup(-2091615301)
    if (composer2.shouldExecute(changed and 1, (changed and 3) != 2)) {
        val backgroundModifier = androidx.compose.foundation.a_2.b(
            androidx.compose.foundation.layout.a_2.q(
                modifier,
                16f,
                0f,
                16f,
                0f,
                10
            ),
            (composer2.consume(ThemeHost.colorsProvider) as ColorTokens).tokens.placeholder(),
            CornerShapes.rounded(99f)
        )
        ComposeHelpers.spacer(
            composer2,
            androidx.compose.foundation.layout.d_2.c(
                androidx.compose.foundation.layout.d_2.d(backgroundModifier, 27f),
                1.0f
            )
        )
    } else {
        composer2.skipToGroupEnd()
    }
    val endRestartGroup = composer2.endRestartGroup()
    if (endRestartGroup != null) {
        // The restart block keeps the caller's modifier, not backgroundModifier, so a restart
        // rebuilds the padding and background from the original.
        endRestartGroup.block = ScreenBinder(modifier, changed, 1)
    }
}

fun checkedAdd3(a: Long, b: Long): Long {
    // Example: Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE; a xor b is non-negative and a xor
    // result is negative, so it throws. For 5 + (-3), a xor b is negative, so 2 is returned at
    // once.
    val result = a + b
    val d = a xor b
    // Overflow only happens when both operands share a sign that the result lost
    if (d < 0L || (a xor result) >= 0L) {
        return result
    }
    throw ArithmeticException("overflow: checkedAdd($a, $b)")
}

fun toStateCallback(arrayList: ArrayList<*>): CameraDevice.StateCallback {
    // An empty list gives an EmptyStateCallback. A single element is cast and returned itself,
    // failing with ClassCastException if it is not a StateCallback. Two or more elements are
    // wrapped in a CombinedStateCallback.
    return if (arrayList.isEmpty()) EmptyStateCallback() else if (arrayList.size == 1) arrayList.get(0) as CameraDevice.StateCallback else CombinedStateCallback(
        arrayList
    )
}

/**
 * Divides with truncating integer division, then decides by rounding mode whether to step the
 * quotient one unit away from zero. A zero divisor throws ArithmeticException at n / d.
 */
fun divideRounding(n: Long, d: Long, roundingMode: RoundingMode): Long {
    val quot = n / d
    // rem carries the sign of n, and a zero remainder returns quot for every mode, including
    // UNNECESSARY.
    val rem = n - (d * quot)
    if (rem == 0L) {
        return quot
    }
    // signum is 1 when n and d share a sign and -1 otherwise: the shift yields 0 or -1, and or 1
    // turns these into 1 or -1. It is the step away from zero for the true quotient.
    val signum = ((n xor d) shr 63).toInt() or 1
    val isRoundAwayFromZero =
        when (roundingMode) {
            RoundingMode.UNNECESSARY -> {
                // This branch is reached only with a nonzero remainder, so UNNECESSARY always
                // throws here.
                if (rem != 0L) {
                    throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
                }
                false
            }
            RoundingMode.DOWN -> false
            // FLOOR steps away from zero only for a negative true quotient: -7 / 2 gives quot -3,
            // signum -1 and result -4, while CEILING keeps -3.
            RoundingMode.FLOOR -> signum < 0
            RoundingMode.UP -> true
            RoundingMode.CEILING -> {
                signum > 0
            }
            RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                val abs = Math.abs(rem)
                // The value equals 2|rem| - |d|, so its sign compares the remainder with half the
                // divisor without dividing. Example 7 / 2: quot 3, rem 1, value 0 is a tie, so
                // HALF_UP gives 4, HALF_EVEN gives 4 because quot 3 is odd, and HALF_DOWN gives 3.
                val cmpRemainderToHalfDivisor = abs - (Math.abs(d) - abs)
                if (cmpRemainderToHalfDivisor == 0L) {
                    roundingMode == RoundingMode.HALF_UP ||
                        (roundingMode == RoundingMode.HALF_EVEN && (1L and quot) != 0L)
                } else {
                    cmpRemainderToHalfDivisor > 0L
                }
            }
            else -> throw AssertionError()
        }
    return if (isRoundAwayFromZero) quot + signum else quot
}

// Binary GCD: strips common factors of two, then repeatedly subtracts the smaller odd value
fun gcd(p: Long, q: Long): Long {
    RewardsHistoryUi.requireNonNegative(p, "a")
    RewardsHistoryUi.requireNonNegative(q, "b")
    // Zero acts as the identity: gcd(0, q) is q, so gcd(0, 0) is 0.
    if (p == 0L) {
        return q
    } else if (q == 0L) {
        return p
    }
    // The trailing zero counts are kept so the shared power of two, min(aTwos, bTwos), can be
    // restored at the end.
    val aTwos = java.lang.Long.numberOfTrailingZeros(p)
    var a = p shr aTwos
    val bTwos = java.lang.Long.numberOfTrailingZeros(q)
    var b = q shr bTwos
    while (a != b) {
        val diff = a - b
        // diff shr 63 is all ones or all zeros, so minDiff is diff when diff is negative and 0
        // otherwise. That makes a become |a - b| and b become min(a, b) with no branch. The
        // difference of two distinct odd values is even and nonzero, so stripping its trailing
        // zeros keeps a odd.
        val minDiff = diff and (diff shr 63)
        a = diff - minDiff - minDiff
        b += minDiff
        a = a shr java.lang.Long.numberOfTrailingZeros(a)
    }
    // Example gcd(12, 18): a is 3 after two shifts and b is 9 after one; one pass makes a 6 then 3
    // and b 3, so the loop ends and 3 shl 1 returns 6.
    return a shl min(aTwos, bTwos)
}

// Multiplies, clamping to Long.MAX_VALUE or Long.MIN_VALUE on overflow
fun checkedMultiply(a: Long, b: Long): Long {
    // Leading zeros of a and of ~a together measure how many significant bits a has regardless of
    // sign; adding the same for b bounds the bits the product needs.
    val leadingZeros =
        java.lang.Long.numberOfLeadingZeros(a) + java.lang.Long.numberOfLeadingZeros(a.inv())
    val totalLeadingZeros = leadingZeros + java.lang.Long.numberOfLeadingZeros(b) + java.lang.Long.numberOfLeadingZeros(
        b.inv()
    )
    // Above 65 the product always fits, so it is returned unchecked. Example 3 * 5: 62 + 0 + 61 +
    // 0 = 123, giving 15.
    if (totalLeadingZeros > 65) {
        return a * b
    }
    // negative is 1 when exactly one operand is negative. Long.MAX_VALUE + negative then wraps to
    // Long.MIN_VALUE for a negative overflow and stays Long.MAX_VALUE otherwise.
    val negative = (a xor b) ushr 63
    // Below 64, overflow is certain. b == Long.MIN_VALUE with a negative a is also flagged,
    // because -1 * Long.MIN_VALUE wraps back to Long.MIN_VALUE and would pass the division check.
    // Totals of 64 or 65 are verified by dividing the product back. Example 2^32 * 2^32: 31 + 0 +
    // 31 + 0 = 62, so Long.MAX_VALUE is returned.
    val mayOverflow = (totalLeadingZeros < 64) or ((b == Long.MIN_VALUE) and (a < 0L))
    if (!mayOverflow) {
        val product = a * b
        if (a == 0L || product / a == b) {
            return product
        }
    }
    return Long.MAX_VALUE + negative
}
