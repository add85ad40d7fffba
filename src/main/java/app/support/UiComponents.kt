package app.support

import app.colors.ThemeColors
import component.ComponentStyle
import app.draw.ResourceId
import app.icons.IconLabelRestart
import app.items.SizedItem
import app.misc.MiscUtils
import app.text.StyledTextRestart
import app.ui.theme.AppTypography
import app.ui.theme.ThemeHost
import component.state.TextLabelState
import java.util.Locale

/**
 * Draws a clipped badge with a wallet icon and an upper-cased label. composer must be a non-null
 * M0.u_2.
 */
fun iconWithLabel(modifier: Y0.s_2, composer: M0.o_2?, changed: Int) {
    val composerImpl = composer as M0.u_2
    composerImpl.Y(-559095953)
    val iChanged: Int = changed or (if (composerImpl.f(modifier)) 0x0004 else 0x0002)
    // Only modifier has a slot: 0x2 means unchanged, 0x4 changed. With 0x2 set and bit 0 clear,
    // iChanged and 3 is 2 and the second argument is false.
    if (composerImpl.N(iChanged and 1, (iChanged and 3) != 2)) {
        val clippedModifier: Y0.s_2 =
            CardStyles.clip(androidx.compose.foundation.layout.d_2.d(modifier, 24), s0.g_2.b(99))
        val boxPolicy: v1.Q_2 = k0.o_2.d(Y0.d_2.a, false)
        val compositeKeyHash: Int = composerImpl.T.hashCode()
        val identifier: M0.u0_2 = composerImpl.l()
        val layoutModifier: Y0.s_2 = Y0.a_2.c(composerImpl, clippedModifier)
        val nodeFactory: x1.j_2 = x1.k_2.b
        composerImpl.a0()
        if (composerImpl.S) composerImpl.k(nodeFactory) else composerImpl.k0()
        M0.b_2.y(composerImpl, boxPolicy, x1.k_2.f)
        M0.b_2.y(composerImpl, identifier, x1.k_2.e)
        val setCompositeKeyHash: x1.i_2 = x1.k_2.g
        if (composerImpl.S || composerImpl.K() != compositeKeyHash) {
            Z0.a_2.B(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        M0.b_2.y(composerImpl, layoutModifier, x1.k_2.d)
        val colorsLocal: M0.E_2 = ThemeHost.localColors
        val background: Long = (composerImpl.j(colorsLocal) as ThemeColors).palette.badgeBackground()
        val content: Long = (composerImpl.j(colorsLocal) as ThemeColors).palette.badgeContent()
        val resId = ResourceId(R.drawable.ic_wallet)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val myParam: Y0.p_2 = Y0.p_2.a
        BoxAppText.draw(
            boxScope.b(myParam),
            background,
            resId,
            null,
            0.0f,
            f1.r_2(content),
            null,
            2.0f,
            0.0f,
            0.0f,
            0.0f,
            composerImpl,
            12583296,
            0,
            1880,
        )
        // Locale.ROOT keeps the label's upper-casing the same under every device locale.
        val upVal: String = StringResources.string(composerImpl, R.string.wallet).uppercase(Locale.ROOT)
        composerImpl.j(ThemeHost.localTypography) as AppTypography
        val labelTextStyle: I1.Z_2 = AppTypography.overline
        val paddedModifier: Y0.s_2 =
            androidx.compose.foundation.layout.a_2.o(boxScope.a(myParam, Y0.d_2.e), 8, 0.0f, 2)
        AppText.render(upVal, paddedModifier, labelTextStyle, null, null, 0, false, 0, composerImpl, 0, 248)
        composerImpl.p(true)
    } else {
        composerImpl.Q()
    }
    // Returns without a restart when r() yields null. Otherwise the restart keeps the caller's
    // changed, not iChanged.
    val scope: M0.B0_2 = composerImpl.r() ?: return
    scope.d = IconLabelRestart(modifier, changed, 5)
}

/**
 * Draws state.text in one row using the overflow, wrapping, line limit and layout callback from
 * style.
 */
fun styledText(style: ComponentStyle, state: TextLabelState, composer: M0.o_2?, changed: Int) {
    val composerImpl = composer as M0.u_2
    composerImpl.Y(1285703365)
    var iChanged: Int = if ((changed and 0x0006) == 0) {
        (if (composerImpl.f(style)) 0x0004 else 0x0002) or changed
    } else {
        changed
    }
    // Each parameter is compared only when the caller left its bits clear: style 0x6, state 0x30.
    if ((changed and 0x0030) == 0) {
        iChanged = iChanged or (if (composerImpl.f(state)) 0x0020 else 0x0010)
    }
    // Slots: style 0x2/0x4, state 0x10/0x20. Both unchanged with bit 0 clear gives 0x12.
    if (composerImpl.N(iChanged and 1, (iChanged and 0x0013) != 0x0012)) {
        val styleModifier: Y0.s_2 = style.modifier
        val verticalAlignment: Y0.j_2 = Y0.d_2.k
        val rowPolicy: k0.m0_2 = k0.l0_2.a(k0.k_2.a, verticalAlignment, composerImpl, 48)
        val compositeKeyHash: Int = composerImpl.T.hashCode()
        val identifier: M0.u0_2 = composerImpl.l()
        val layoutModifier: Y0.s_2 = Y0.a_2.c(composerImpl, styleModifier)
        val nodeFactory: x1.j_2 = x1.k_2.b
        composerImpl.a0()
        if (composerImpl.S) composerImpl.k(nodeFactory) else composerImpl.k0()
        M0.b_2.y(composerImpl, rowPolicy, x1.k_2.f)
        M0.b_2.y(composerImpl, identifier, x1.k_2.e)
        val setCompositeKeyHash: x1.i_2 = x1.k_2.g
        if (composerImpl.S || composerImpl.K() != compositeKeyHash) {
            Z0.a_2.B(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        M0.b_2.y(composerImpl, layoutModifier, x1.k_2.d)
        composerImpl.W(-9206589)
        // The cast throws if the value is null or not a String.
        val upVal: String = state.text.value as String
        val overflow: Int = style.overflow
        val softWrap: Boolean = style.softWrap
        val maxLines: Int = style.maxLines
        val onTextLayout = style.onTextLayout
        var style2: I1.Z_2? = style.textStyle
        if (style2 == null) {
            composerImpl.W(-52801727)
            // fall back to the text style provided by the composition
            style2 = composerImpl.j(I0.F2_2.a) as I1.Z_2
        } else {
            composerImpl.W(-52802626)
        }
        composerImpl.p(false)
        I0.F2_2.b(
            upVal, Y0.p_2.a, 0L, 0L, null, 0L, null, 0L, overflow, softWrap, maxLines, 0,
            onTextLayout, style2, composerImpl, 0, 0, 18428,
        )
        // Closes W(-9206589) and then the outer part. Keep these closings in step with the
        // openings.
        composerImpl.p(false)
        composerImpl.p(true)
    } else {
        composerImpl.Q()
    }
    val scope: M0.B0_2 = composerImpl.r() ?: return
    scope.d = StyledTextRestart(style, state, changed, 28)
}

fun sizeOf(item: SizedItem, value: Int): Int {
    return MiscUtils.resolve(item, value, 31)
}
