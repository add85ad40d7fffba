/*
 * Composes a screen header through the Compose runtime and adds a node-updater helper.
 * showScreenHeader folds per-argument change checks into bit flags, then either skips its group or
 * fills defaulted arguments, resolves five colors with a cached fallback set, and hands three
 * keyed composable lambdas to I0.E_2.a. On both paths it ends the restart group and stores a
 * ScreenHeaderRestart, so the runtime can call it again with the resolved arguments.
 */
package app.support

import app.ui.theme.ComposableContent
import app.callbacks.ResetHandlerFactory
import app.header.ScreenHeaderRestart
import app.header.TitleContent
import agreements.ComposeLambda
import component.state.TextLabelState
import component.ComponentStyle
import app.theme.ScreenHeaderStyle
import com.garvatro.components.ui.utils.extensions.Utils
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.layout.MeasurePolicy

/**
 * defaultMask bits 4, 0x10, 0x20, 0x80 and 0x200 mark leadingContent, onLeadingClick,
 * trailingContent, onTrailingClick and centered as defaulted, while bit 8 only picks how
 * screenHeaderStyle is compared; changed, changed1 and defaultMask go back to the restart
 * unmodified.
 */
public fun showScreenHeader(
  state: TextLabelState,
  style: ComponentStyle,
  leadingContent: l1.f_2?,
  title: String?,
  onLeadingClick: (() -> Unit)?,
  trailingContent: l1.f_2?,
  subtitle: String?,
  onTrailingClick: (() -> Unit)?,
  scrollBehavior: A1.a_2,
  centered: Boolean,
  screenHeaderStyle: ScreenHeaderStyle,
  composer: Composer?,
  changed: Int,
  changed1: Int,
  defaultMask: Int,
) {
  // composer must be an Composer, so a null or different composer fails here.
  val activeComposer: Composer = composer as Composer
  // Every path below, the skip included, reaches endRestartGroup, so the group stays balanced; the
  // key must stay fixed for slot matching across compositions.
  activeComposer.startRestartGroup(1498677704)

  // Collect which arguments changed since the last composition; bits in defaultMask mark defaulted arguments.
  var bits: Int = changed or (if (activeComposer.changed(state)) 4 else 2) or (if (activeComposer.changed(style)) 32 else 16)

  // A defaulted leadingContent is not compared; its flags are set to 0x180 and it later resolves
  // to null.
  if (defaultMask and 4 != 0) {
    bits = bits or 0x180
  } else {
    bits = bits or (if (activeComposer.changed(leadingContent)) 256 else 128)
  }
  // title is never compared; its flag bits are always set here, and subtitle gets the same
  // treatment with 0x180000 below.
  bits = bits or 0xc00

  if (defaultMask and 0x10 != 0) {
    bits = bits or 0x6c00
  } else {
    bits = bits or (if (activeComposer.changedInstance(onLeadingClick)) 16384 else 8192)
  }

  if (defaultMask and 0x20 != 0) {
    bits = bits or 0x30000
  } else {
    bits = bits or (if (activeComposer.changed(trailingContent)) 131072 else 65536)
  }
  bits = bits or 0x180000

  if (defaultMask and 0x80 != 0) {
    bits = bits or 0xd80000.toInt()
  } else {
    bits = bits or (if (activeComposer.changedInstance(onTrailingClick)) 8388608 else 4194304)
  }

  bits = bits or (if (activeComposer.changed(scrollBehavior)) 67108864 else 33554432)

  var outerBits: Int = bits

  if (defaultMask and 0x200 != 0) {
    outerBits = outerBits or 0x30000000
  } else {
    // centered is compared only when the caller's changed value leaves its two flag bits empty.
    if (changed and 0x30000000 == 0) {
      outerBits = outerBits or (if (activeComposer.changed(centered)) 536870912 else 268435456)
    }
  }
  var innerBits: Int = changed1

  if (changed1 and 6 == 0) {
    val which = if (defaultMask and 8 == 0) activeComposer.changed(screenHeaderStyle) else activeComposer.changedInstance(screenHeaderStyle)
    innerBits = innerBits or (if (which) 4 else 2)
  }

  var resolvedLeading: l1.f_2? = leadingContent
  var resolvedOnLeadingClick: (() -> Unit)? = onLeadingClick
  var resolvedTrailing: l1.f_2? = trailingContent
  var resolvedOnTrailingClick: (() -> Unit)? = onTrailingClick
  var resolvedCentered: Boolean = centered
  var restartTitle: String? = title
  var restartSubtitle: String? = subtitle

  // The first argument is false only when every sampled flag in outerBits matches the unchanged
  // pattern 0x12492492 and innerBits shows screenHeaderStyle as 2; for example, if state changed,
  // its flag is 4 instead of 2, bit 1 is missing and the body runs.
  if (activeComposer.shouldExecute(outerBits and 0x12492493 != 0x12492492 || innerBits and 3 != 2, outerBits and 1)) {
    resolvedLeading = if (defaultMask and 4 == 0) leadingContent else null
    val slotLookup: Any = Composer.Empty

    if (defaultMask and 0x10 != 0) {
      // A defaulted handler comes from a remembered slot: the first composition finds
      // Composer.Empty, creates ResetHandlerFactory(21) and stores it, and later compositions
      // reuse that instance, so the handler keeps its identity.
      var stubLambda: Any? = activeComposer.rememberedValue()
      if (stubLambda === slotLookup) {
        stubLambda = ResetHandlerFactory(21)
        activeComposer.updateRememberedValue(stubLambda)
      }
      resolvedOnLeadingClick = stubLambda as () -> Unit
    } else {
      resolvedOnLeadingClick = onLeadingClick
    }

    resolvedTrailing = if (defaultMask and 0x20 == 0) trailingContent else null

    if (defaultMask and 0x80 != 0) {
      // Same remembered-slot pattern for the trailing handler, with ResetHandlerFactory(22).
      var stubLambda: Any? = activeComposer.rememberedValue()
      if (stubLambda === slotLookup) {
        stubLambda = ResetHandlerFactory(22)
        activeComposer.updateRememberedValue(stubLambda)
      }
      resolvedOnTrailingClick = stubLambda as () -> Unit
    } else {
      resolvedOnTrailingClick = onTrailingClick
    }

    resolvedCentered = if (defaultMask and 0x200 != 0) true else centered

    val defaultSpacing = I0.J2_2.a

    val primaryColor: Long = Utils.toComposeColor_vNxB06k(screenHeaderStyle.primaryColor)
    // secondaryColor reads screenHeaderStyle.secondaryColor only when centered is true, which is
    // also the default; otherwise both colors come from primaryColor.
    val secondaryColor: Long =
      if (resolvedCentered) {
        Utils.toComposeColor_vNxB06k(screenHeaderStyle.secondaryColor)
      } else {
        Utils.toComposeColor_vNxB06k(screenHeaderStyle.primaryColor)
      }
    val transparentOverride: Long = f1.r_2.i

    // The fallback set is built once from fontHolder and stored in its N field, so later
    // compositions with the same holder reuse it.
    val fontHolder: I0.g0_2 = activeComposer.consume(I0.i0_2.a) as I0.g0_2
    val cached: I0.G2_2? = fontHolder.N
    val standardSet: I0.G2_2 =
      cached
        ?: I0.G2_2(
            I0.i0_2.c(fontHolder, 35),
            I0.i0_2.c(fontHolder, L0.u_2.e),
            I0.i0_2.c(fontHolder, L0.u_2.d),
            I0.i0_2.c(fontHolder, L0.u_2.b),
            I0.i0_2.c(fontHolder, L0.u_2.f),
          ).also { fontHolder.N = it }

    // Each color keeps its own value unless it equals 0x10L, in which case the matching
    // standardSet entry is used; for example, a primaryColor of 0x10L makes standardSet.a the
    // title color.
    val resolvedTitleColor: Long =
      if (primaryColor != 0x10L) primaryColor else standardSet.a
    val resolvedSubtitleColor: Long =
      if (secondaryColor != 0x10L) secondaryColor else standardSet.b
    val resolvedBackgroundColor: Long =
      if (transparentOverride != 0x10L) transparentOverride else standardSet.c
    val resolvedActionColor: Long =
      if (transparentOverride != 0x10L) transparentOverride else standardSet.d
    val resolvedIconColor: Long =
      if (transparentOverride != 0x10L) transparentOverride else standardSet.e

    val themeColors =
      I0.G2_2(
        resolvedTitleColor,
        resolvedSubtitleColor,
        resolvedBackgroundColor,
        resolvedActionColor,
        resolvedIconColor,
      )

    // The three lambdas use fixed keys and are tracked; the leading and trailing wrappers capture
    // the resolved slots, so defaulted ones carry null content and the remembered handlers.
    val titleLambda1622691151 = composableLambda(activeComposer, 1622691151, true, TitleContent(style, state, 1))
    val titleLambda1350636557 =
      composableLambda(activeComposer, 1350636557, true, ComposeLambda(
          resolvedLeading,
          resolvedOnLeadingClick,
          screenHeaderStyle,
          27,
        ))
    val titleLambda_116550972 =
      composableLambda(activeComposer, -116550972, true, ComposableContent(
          resolvedTrailing,
          resolvedOnTrailingClick,
          screenHeaderStyle,
          14,
        ))

    // The flag argument keeps only the scrollBehavior bits of outerBits, which the 0xe000000 mask
    // covers (33554432 and 67108864), and adds 0xd86.
    I0.E_2.a(
      titleLambda1622691151,
      null,
      titleLambda1350636557,
      titleLambda_116550972,
      0.0f,
      0.0f,
      null,
      themeColors,
      scrollBehavior,
      activeComposer,
      (0xe000000 and outerBits) or 0xd86,
    )
    restartTitle = ""
    restartSubtitle = ""
  } else {
    activeComposer.skipToGroupEnd()
  }

  val recomposeScope: ScopeUpdateScope? = activeComposer.endRestartGroup()
  // endRestartGroup returns null when the group needs no restart; otherwise a ScreenHeaderRestart
  // built from the resolved slots and original flags is stored on the scope, so a restart repeats
  // the same default handling.
  if (recomposeScope != null) {
    recomposeScope.d =
      ScreenHeaderRestart(
        state,
        style,
        resolvedLeading,
        restartTitle,
        resolvedOnLeadingClick,
        resolvedTrailing,
        restartSubtitle,
        resolvedOnTrailingClick,
        scrollBehavior,
        resolvedCentered,
        screenHeaderStyle,
        changed,
        changed1,
        defaultMask,
      )
  }
}

/**
 * Writes value as the measure policy through composer's updater and otherValue as the resolved
 * composition locals through otherComposer's, then returns the composite-key-hash setter for the
 * caller to apply.
 */
public fun bindDefaultSlots(
  owner: x1.k_2,
  composer: Composer,
  value: MeasurePolicy,
  otherComposer: Composer,
  otherValue: CompositionLocalMap,
): x1.i_2 {
  Updater<ComposeUiNode>(composer).set(value, ComposeUiNode.SetMeasurePolicy)
  Updater<ComposeUiNode>(otherComposer).set(otherValue, ComposeUiNode.SetResolvedCompositionLocals)
  return ComposeUiNode.SetCompositeKeyHash
}

// Scrambles the bits of a hash value with two fixed multipliers and a rotation.
public fun mixHashBits(value: Int): Int =
  (Integer.rotateLeft((value * -862048943L).toInt(), 15) * 461845907L).toInt()
