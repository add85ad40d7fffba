package app.tax.ui

import app.ui.theme.ColorTokens

import androidx.compose.foundation.layout.LayoutWeightElement
import app.colors.AppColorScheme
import app.kyc2.DashboardComponents
import app.kyc2.LanguageChangeAction
import app.kyc2.StateUpdateCallback
import app.support.EdgeEffectIcon
import app.support.Helpers
import app.form2.PaymentComposables2
import app.support.Text
import app.support.formatStringResource
import app.support.stringResource
import app.support2.ModifierHelper
import app.expandable.ButtonHelper
import app.ui.theme.AppColors
import app.ui.theme.AppTypography
import app.ui.theme.ThemeHost
import com.jalronex.domain.enums.Language
import java.util.Locale
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.shape.RoundedCornerShape
import kotlin.jvm.functions.Function3
import androidx.compose.foundation.layout.ColumnScope

/**
 * Composable content lambdas sharing one class; [caseIndex] selects the tax remediation card (0),
 * the language selection sheet (1) or the checkout address navigation content (any other value).
 */
class ComposeSwitchLambda
/**
 * Each captured slot is typed Any? and is only cast to a concrete type inside invoke, per branch;
 * a value of the wrong type for the selected caseIndex fails with a ClassCastException on the
 * first call, not at construction.
 */
constructor(
        @JvmField val capturedFirst: Any?,
        @JvmField val capturedSecond: Any?,
        @JvmField val capturedThird: Any?,
        @JvmField val capturedFourth: Any?,
        @JvmField val capturedText: Any?,
        @JvmField val capturedLabel: Any?,
        @JvmField val caseIndex: Int
) : Function3<Any?, Any?, Any?, Any?> {

  // Stores the tax card's arguments in the slots that branch 0 reads back: onClose in
  // capturedFirst, onHelperClick in capturedSecond, onContactSupport in capturedThird, onContinue
  // in capturedFourth, descriptionArg1 in capturedText and descriptionArg2 in capturedLabel, with
  // caseIndex fixed to 0. Reordering either side breaks the pairing.
  constructor(
      onClose: Function0<*>,
      descriptionArg1: String,
      descriptionArg2: String,
      onHelperClick: Function0<*>,
      onContactSupport: Function0<*>,
      onContinue: Function0<*>,
  ) : this(onClose, onHelperClick, onContactSupport, onContinue, descriptionArg1, descriptionArg2, 0)

  // p1 is the receiver scope, p2 the Composer and p3 the changed-flags Int, all untyped because of
  // Function3<Any?, Any?, Any?, Any?>; branches 0 and 1 return Unit, while the else branch returns
  // whatever the navigation function returns.
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    // Only 0 and 1 are matched explicitly, so every other caseIndex, negative ones included, falls
    // to the navigation branch.
    return when (caseIndex) {
      0 -> {
        val onClose = capturedFirst as Function0<*>
        val descriptionArg1 = capturedText as String
        val descriptionArg2 = capturedLabel as String
        val onHelperClick = capturedSecond as Function0<*>
        val onContactSupport = capturedThird as Function0<*>
        val onContinue = capturedFourth as Function0<*>
        p1 as ColumnScope
        val composer = p2 as Composer
        val changed = p3 as Int
        // shouldExecute receives true unless bits 0 and 4 of changed read exactly 16; for example
        // changed = 16 gives 16 and so false, letting the composer skip, while changed = 17 or 0
        // gives true and forces the body to run.
        val skippable = (changed and 0x11) != 16
        // If the body is not executed, the else path calls skipToGroupEnd so the nodes from the
        // previous composition are kept unchanged.
        if (composer.shouldExecute(skippable, changed and 1)) {
          val spacing = 16f
          val baseModifier = Modifier
          // The outer column gets 16 dp padding on every side, so the header row, scroll column
          // and button row inside are each 32 dp narrower than the space this lambda is given.
          val allOrNoneModifier = baseModifier.padding(Dp(spacing))
          val columnArrangement = Arrangement.Top
          val columnAlignment = Alignment.Start
          // Top arrangement with Start alignment stacks the children in call order from the top,
          // start-aligned; that call order is the header row, spacers and icon, scroll column,
          // spacer, button row.
          val defaultMeasurePolicy = (@Composable { columnMeasurePolicy(columnArrangement, columnAlignment) } as (Composer, Int) -> MeasurePolicy)(composer, 0)
          val currentCompositeKeyHash = composer.compositeKeyHashCode.hashCode()
          val localMap = composer.currentCompositionLocalMap
          // materialize resolves composed modifiers against the current composition locals before
          // the result is stored on the node.
          val materializedModifier = composer.materialize(allOrNoneModifier)
          // One node factory is shared by all four layout nodes this branch emits.
          val nodeFactory = ComposeUiNode.Constructor

          // Each startReusableNode() in this branch is matched by one later endNode(), innermost first: the header
          // row by 154, the scroll column by 249, the button row by 317 and the outer column by
          // 318. Adding or removing a block must keep the pairs balanced.
          composer.startReusableNode()

          // inserting is true when this position is composed for the first time, so a fresh node
          // is built; on recomposition the existing node at this slot is reused with useNode and
          // only updated below.
          if (composer.inserting) {
            composer.createNode(nodeFactory)
          } else {
            composer.useNode()
          }

          val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
          Updater<ComposeUiNode>(composer).set(defaultMeasurePolicy, setMeasurePolicy)
          val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
          Updater<ComposeUiNode>(composer).set(localMap, setLocalMap)
          val setKeyHash = ComposeUiNode.SetCompositeKeyHash

          // The key hash is written only on insertion or when it differs from the remembered one,
          // so an unchanged node is not rewritten on every recomposition.
          if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
            Updater<ComposeUiNode>(composer).set(currentCompositeKeyHash, setKeyHash)
          }

          val setModifier = ComposeUiNode.SetModifier
          Updater<ComposeUiNode>(composer).set(materializedModifier, setModifier)

          // The header row spans the full padded width so the weighted title can take all space
          // not used by the close button.
          val fillWidthModifier = baseModifier.fillMaxWidth(1.0f)
          val rowAlignment = Alignment.Top
          val rowMeasurePolicy = (@Composable { rowMeasurePolicy(Arrangement.Start, rowAlignment) } as (Composer, Int) -> MeasurePolicy)(composer, 0)
          val currentCompositeKeyHash2 = composer.compositeKeyHashCode.hashCode()
          val localMap2 = composer.currentCompositionLocalMap
          val materializedModifier2 = composer.materialize(fillWidthModifier)

          composer.startReusableNode()

          if (composer.inserting) {
            composer.createNode(nodeFactory)
          } else {
            composer.useNode()
          }

          Updater<ComposeUiNode>(composer).set(rowMeasurePolicy, setMeasurePolicy)
          Updater<ComposeUiNode>(composer).set(localMap2, setLocalMap)

          if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash2) {
            Updater<ComposeUiNode>(composer).set(currentCompositeKeyHash2, setKeyHash)
          }

          Updater<ComposeUiNode>(composer).set(materializedModifier2, setModifier)

          // With weight 1 the title is measured after the unweighted close button and gets the
          // remaining row width, which keeps the close button at the row's end however long the
          // title is.
          val titleModifier =
              androidx.compose.ui.platform.a_2.a(
                  with(RowScopeInstance) { baseModifier.weight(1.0f) },
                  "tax_remediation_title",
              )
          // Locale.ROOT keeps the uppercasing independent of the device locale, so a Turkish
          // locale does not turn a lowercase i into a dotted capital.
          val title = stringResource(composer, 2131888110).uppercase(Locale.ROOT)
          val typographyLocal = ThemeHost.typographyProvider
          composer.consume(typographyLocal) as AppTypography
          val titleStyle = AppTypography.heading30
          val colorsLocal = ThemeHost.colorsProvider
          val titleColor = (composer.consume(colorsLocal) as ColorTokens).textColors.primary()

          Text.Text(
              title,
              titleModifier,
              titleStyle,
              Color((titleColor).toULong()),
              null,
              0,
              false,
              0,
              composer,
              0,
              240,
          )

          // onClose is handed to the close button unchanged, so pressing it calls the caller's
          // callback directly.
          ButtonHelper.closeButton(
              onClose,
              null,
              composer,
              0,
              1,
          )

          // Closes the header row; the spacers and icon that follow are children of the outer
          // column again.
          composer.endNode()
          PaymentComposables2.sizedSpacer(0.0f, spacing, composer, 48, 1)
          EdgeEffectIcon(null, composer, 0, 1)
          PaymentComposables2.sizedSpacer(0.0f, spacing, composer, 48, 1)

          // The weight constant is 1.0, so this greater-than-zero check always passes and never
          // throws.
          if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight; must be greater than zero")
          }

          // LayoutWeightElement(1.0f, false) gives this column weight 1 with fill set to false, so
          // it shares the outer column's leftover height without being forced to take all of it.
          val scrollModifier =
              ModifierHelper.weightModifier(
                  LayoutWeightElement(1.0f, false),
                  ModifierHelper.scope(composer),
                  true,
              )
          val contentMeasurePolicy = (@Composable { columnMeasurePolicy(columnArrangement, columnAlignment) } as (Composer, Int) -> MeasurePolicy)(composer, 0)
          val currentCompositeKeyHash3 = composer.compositeKeyHashCode.hashCode()
          val localMap3 = composer.currentCompositionLocalMap
          val materializedModifier3 = composer.materialize(scrollModifier)

          composer.startReusableNode()

          if (composer.inserting) {
            composer.createNode(nodeFactory)
          } else {
            composer.useNode()
          }

          Updater<ComposeUiNode>(composer).set(contentMeasurePolicy, setMeasurePolicy)
          Updater<ComposeUiNode>(composer).set(localMap3, setLocalMap)

          if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash3) {
            Updater<ComposeUiNode>(composer).set(currentCompositeKeyHash3, setKeyHash)
          }

          Updater<ComposeUiNode>(composer).set(materializedModifier3, setModifier)

          val descriptionModifier =
              baseModifier.testTag("tax_remediation_description")
          // descriptionArg1 and descriptionArg2 are passed as format arguments in that order, so
          // their positions in the string resource decide where each value appears.
          val annotated =
              I1.s_2.h(
                  formatStringResource(
                      2131888109,
                      arrayOf<Any>(descriptionArg1, descriptionArg2),
                      composer,
                  ),
                  null,
                  6,
              )
          composer.consume(typographyLocal) as AppTypography
          val descriptionStyle = AppTypography.body16
          val descriptionColor = (composer.consume(colorsLocal) as ColorTokens).textColors.primary()

          Text.AnnotatedText(
              annotated,
              descriptionModifier,
              descriptionStyle,
              Color((descriptionColor).toULong()),
              null,
              0,
              composer,
              48,
              48,
          )
          PaymentComposables2.sizedSpacer(0.0f, spacing, composer, 48, 1)

          // onHelperClick goes into the modifier chain of the helper text together with the helper
          // link test tag, so the text itself is the click target.
          val helperLinkModifier =
              androidx.compose.ui.platform.a_2.a(
                  androidx.compose.foundation.c_2.d(
                      baseModifier,
                      null,
                      null,
                      onHelperClick,
                      15,
                  ),
                  "tax_remediation_helper_link",
              )
          val helperText = stringResource(composer, 2131888111)
          composer.consume(typographyLocal) as AppTypography
          val helperStyle = AppTypography.body16
          // Unlike the title and description, the helper colour comes from the fixed
          // AppColors.link rather than from the theme's colour tokens.
          val helperColor = AppColors.link

          Text.Text(
              helperText,
              helperLinkModifier,
              helperStyle,
              Color((helperColor).toULong()),
              null,
              0,
              false,
              0,
              composer,
              0,
              240,
          )
          // Closes the scrolling column; the 24 dp spacer and the button row below belong to the
          // outer column.
          composer.endNode()
          PaymentComposables2.sizedSpacer(0.0f, 24f, composer, 48, 1)

          val buttonRowModifier = baseModifier.fillMaxWidth(1.0f)
          // spacedBy(12 dp) puts a 12 dp gap between the two weight-1 buttons, so for a 360 dp row
          // each button gets (360 − 12) / 2 = 174 dp.
          val buttonRowMeasurePolicy = (@Composable { rowMeasurePolicy(Arrangement.spacedBy(Dp(12f)), rowAlignment) } as (Composer, Int) -> MeasurePolicy)(composer, 0)
          val currentCompositeKeyHash4 = composer.compositeKeyHashCode.hashCode()
          val localMap4 = composer.currentCompositionLocalMap
          val materializedModifier4 = composer.materialize(buttonRowModifier)

          composer.startReusableNode()

          if (composer.inserting) {
            composer.createNode(nodeFactory)
          } else {
            composer.useNode()
          }

          Updater<ComposeUiNode>(composer).set(buttonRowMeasurePolicy, setMeasurePolicy)
          Updater<ComposeUiNode>(composer).set(localMap4, setLocalMap)

          if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash4) {
            Updater<ComposeUiNode>(composer).set(currentCompositeKeyHash4, setKeyHash)
          }

          Updater<ComposeUiNode>(composer).set(materializedModifier4, setModifier)

          // Contact support is emitted first and so sits at the start of the row, drawn with the
          // button pattern colour; continue follows with the background colour.
          ButtonHelper.LabeledButton(
              androidx.compose.ui.platform.a_2.a(
                  with(RowScopeInstance) { baseModifier.weight(1.0f) },
                  "tax_remediation_contact_support_button",
              ),
              stringResource(composer, 2131888108),
              null,
              (composer.consume(colorsLocal) as ColorTokens).buttonColor.patternColor,
              false,
              0.0f,
              0.0f,
              null,
              0L,
              null,
              onContactSupport,
              composer,
              0,
              0,
              1012,
          )

          ButtonHelper.LabeledButton(
              androidx.compose.ui.platform.a_2.a(
                  with(RowScopeInstance) { baseModifier.weight(1.0f) },
                  "tax_remediation_continue_button",
              ),
              stringResource(composer, 2131886797),
              null,
              (composer.consume(colorsLocal) as ColorTokens).background,
              false,
              0.0f,
              0.0f,
              null,
              0L,
              null,
              onContinue,
              composer,
              0,
              0,
              1012,
          )

          // The first endNode closes the button row and the second closes the outer column, so all
          // nodes opened in this branch are closed before it returns Unit.
          composer.endNode()
          composer.endNode()
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }

      1 -> {
        // Branch 1 reads the slots as onDismiss, onToggle, the checkbox MutableState, the selected
        // language, onSelect and the other language, in that order; a constructor that fills them
        // for this branch must use the same order.
        val onDismiss = capturedFirst as Function0<*>
        val onToggle = capturedSecond as Function1<*, *>
        val checked = capturedThird as MutableState<*>
        val selectedLanguage = capturedFourth as Language
        val onSelect = capturedText as Function1<*, *>
        val otherLanguage = capturedLabel as Language
        p1 as ColumnScope
        val composer = p2 as Composer
        val changed = p3 as Int
        val skippable = (changed and 0x11) != 16
        val skipBit = changed and 1
        if (composer.shouldExecute(skippable, skipBit)) {
          val baseModifier = Modifier
          val fillWidthModifier = baseModifier.fillMaxWidth(1.0f)
          val spacing = 16f
          // Only horizontal padding of 16 dp is applied here; vertical spacing comes from the top
          // and bottom offsets set on the individual children.
          val paddedModifier =
              fillWidthModifier.padding(horizontal = Dp(spacing), vertical = Dp(0.0f))
          val columnMeasurePolicy = (@Composable { columnMeasurePolicy(Arrangement.Top, Alignment.Start) } as (Composer, Int) -> MeasurePolicy)(composer, 0)
          val currentCompositeKeyHash = composer.compositeKeyHashCode.hashCode()
          val localMap = composer.currentCompositionLocalMap
          val materializedModifier = composer.materialize(paddedModifier)
          val nodeFactory = ComposeUiNode.Constructor

          // As in case 0, each startReusableNode() is balanced by one endNode(): the header row by 474, the
          // checkbox row by 586, the button row by 678 and the outer column by 679.
          composer.startReusableNode()

          if (composer.inserting) {
            composer.createNode(nodeFactory)
          } else {
            composer.useNode()
          }

          val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
          Updater<ComposeUiNode>(composer).set(columnMeasurePolicy, setMeasurePolicy)
          val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
          Updater<ComposeUiNode>(composer).set(localMap, setLocalMap)
          val setKeyHash = ComposeUiNode.SetCompositeKeyHash

          if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
            Updater<ComposeUiNode>(composer).set(currentCompositeKeyHash, setKeyHash)
          }

          val setModifier = ComposeUiNode.SetModifier
          Updater<ComposeUiNode>(composer).set(materializedModifier, setModifier)

          val smallSpacing = 12f
          val handleSizeModifier =
              androidx.compose.foundation.layout.d_2.l(
                  androidx.compose.foundation.layout.a_2.q(
                      baseModifier,
                      0.0f,
                      smallSpacing,
                      0.0f,
                      0.0f,
                      13,
                  ),
                  58f,
                  5f,
              )
          // The handle modifier is given CenterHorizontally, so it is placed in the middle of the
          // start-aligned column.
          val handleModifier = Helpers.alignHorizontal(Alignment.CenterHorizontally, handleSizeModifier)
          val colorsLocal = ThemeHost.colorsProvider

          // Drag handle of the sheet.
          k0.o_2.a(
              androidx.compose.foundation.a_2.b(
                  handleModifier,
                  (composer.consume(colorsLocal) as ColorTokens).buttonColor.patternColor.outlineColor,
                  RoundedCornerShape(50),
              ),
              composer,
              0,
          )

          val headerModifier =
              androidx.compose.foundation.layout.a_2.q(
                  baseModifier.fillMaxWidth(1.0f),
                  0.0f,
                  spacing,
                  0.0f,
                  0.0f,
                  13,
              )
          // Header, checkbox and button rows share the Start arrangement; the header and checkbox
          // rows also share vertical centring, while the button row uses Top alignment.
          val rowAlignment = Alignment.CenterVertically
          val rowArrangement = Arrangement.Start
          val headerMeasurePolicy = (@Composable { rowMeasurePolicy(rowArrangement, rowAlignment) } as (Composer, Int) -> MeasurePolicy)(composer, 0)
          val currentCompositeKeyHash2 = composer.compositeKeyHashCode.hashCode()
          val localMap2 = composer.currentCompositionLocalMap
          val materializedModifier2 = composer.materialize(headerModifier)

          composer.startReusableNode()

          if (composer.inserting) {
            composer.createNode(nodeFactory)
          } else {
            composer.useNode()
          }

          Updater<ComposeUiNode>(composer).set(headerMeasurePolicy, setMeasurePolicy)
          Updater<ComposeUiNode>(composer).set(localMap2, setLocalMap)

          if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash2) {
            Updater<ComposeUiNode>(composer).set(currentCompositeKeyHash2, setKeyHash)
          }

          Updater<ComposeUiNode>(composer).set(materializedModifier2, setModifier)

          val title = stringResource(composer, 2131887795)
          val typographyLocal = ThemeHost.typographyProvider
          composer.consume(typographyLocal) as AppTypography
          val titleStyle = AppTypography.heading30
          val titleColor = AppColors.textPrimary

          I0.F2_2.b(
              title,
              androidx.compose.ui.platform.a_2.a(
                  with(RowScopeInstance) { baseModifier.weight(1.0f) },
                  "select_language_title",
              ),
              titleColor,
              0L,
              null,
              0L,
              null,
              0L,
              0,
              false,
              0,
              0,
              null,
              titleStyle,
              composer,
              0,
              0,
              65528,
          )

          val largeSpacing = 24f

          // onDismiss is passed in with a 24 dp size modifier and
          // DashboardComponents.cachedComposableLambda as content.
          I0.Q1_2.f(
              onDismiss,
              baseModifier.size(Dp(largeSpacing)),
              false,
              null,
              DashboardComponents.cachedComposableLambda,
              composer,
              196656,
              28,
          )

          // Closes the header row; the subtitle is placed in the outer column below it.
          composer.endNode()

          val subtitle = stringResource(composer, 2131887794)
          composer.consume(typographyLocal) as AppTypography
          val subtitleStyle = AppTypography.body16
          val subtitleColor = AppColors.textSecondary

          I0.F2_2.b(
              subtitle,
              androidx.compose.foundation.layout.a_2.q(
                  baseModifier,
                  0.0f,
                  smallSpacing,
                  0.0f,
                  0.0f,
                  13,
              ),
              subtitleColor,
              0L,
              null,
              0L,
              null,
              0L,
              0,
              false,
              0,
              0,
              null,
              subtitleStyle,
              composer,
              48,
              0,
              65528,
          )

          val checkboxRowModifier =
              androidx.compose.foundation.layout.a_2.q(
                  baseModifier.fillMaxWidth(1.0f),
                  0.0f,
                  52f,
                  0.0f,
                  0.0f,
                  13,
              )
          val checkboxRowMeasurePolicy = (@Composable { rowMeasurePolicy(rowArrangement, rowAlignment) } as (Composer, Int) -> MeasurePolicy)(composer, 0)
          val currentCompositeKeyHash3 = composer.compositeKeyHashCode.hashCode()
          val localMap3 = composer.currentCompositionLocalMap
          val materializedModifier3 = composer.materialize(checkboxRowModifier)

          composer.startReusableNode()

          if (composer.inserting) {
            composer.createNode(nodeFactory)
          } else {
            composer.useNode()
          }

          Updater<ComposeUiNode>(composer).set(checkboxRowMeasurePolicy, setMeasurePolicy)
          Updater<ComposeUiNode>(composer).set(localMap3, setLocalMap)

          if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash3) {
            Updater<ComposeUiNode>(composer).set(currentCompositeKeyHash3, setKeyHash)
          }

          Updater<ComposeUiNode>(composer).set(materializedModifier3, setModifier)

          val checkboxModifier =
              baseModifier.testTag("dont_show_again_checkbox")
          // The state is read during composition, so a change to checked schedules recomposition
          // of this lambda; a null or non-Boolean value makes the cast throw.
          val isChecked = checked.value as Boolean
          // composer.changed must run on every composition to keep the slot table aligned, even
          // when a callback is already remembered.
          val toggleChanged = composer.changed(onToggle)
          var onCheckedChange = composer.rememberedValue()
          val empty = Composer.Empty

          // Remembered callbacks are recreated only when their inputs change.
          if (toggleChanged || onCheckedChange === empty) {
            onCheckedChange = StateUpdateCallback(onToggle, checked, 0)
            composer.updateRememberedValue(onCheckedChange)
          }

          // The box receives the current Boolean and the remembered callback, so toggling goes
          // through onToggle and the checked state rather than through this lambda.
          DashboardComponents.ConditionalIconButton(
              isChecked,
              onCheckedChange as Function1<*, *>,
              checkboxModifier,
              composer,
              384,
          )

          (@Composable { Spacer(baseModifier.width(Dp(8f))) } as (Composer, Int) -> Unit)(composer, 0)

          val checkboxLabel = stringResource(composer, 2131886923)
          composer.consume(typographyLocal) as AppTypography

          I0.F2_2.b(
              checkboxLabel,
              null,
              0L,
              0L,
              null,
              0L,
              null,
              0L,
              0,
              false,
              0,
              0,
              null,
              AppTypography.label12,
              composer,
              0,
              0,
              65534,
          )
          // Closes the checkbox row before the button row is opened in the outer column.
          composer.endNode()

          val buttonRowModifier =
              androidx.compose.foundation.layout.a_2.q(
                  baseModifier.fillMaxWidth(1.0f),
                  0.0f,
                  largeSpacing,
                  0.0f,
                  smallSpacing,
                  5,
              )
          val buttonRowMeasurePolicy = (@Composable { rowMeasurePolicy(rowArrangement, Alignment.Top) } as (Composer, Int) -> MeasurePolicy)(composer, 0)
          val currentCompositeKeyHash4 = composer.compositeKeyHashCode.hashCode()
          val localMap4 = composer.currentCompositionLocalMap
          val materializedModifier4 = composer.materialize(buttonRowModifier)

          composer.startReusableNode()

          if (composer.inserting) {
            composer.createNode(nodeFactory)
          } else {
            composer.useNode()
          }

          Updater<ComposeUiNode>(composer).set(buttonRowMeasurePolicy, setMeasurePolicy)
          Updater<ComposeUiNode>(composer).set(localMap4, setLocalMap)

          if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash4) {
            Updater<ComposeUiNode>(composer).set(currentCompositeKeyHash4, setKeyHash)
          }

          Updater<ComposeUiNode>(composer).set(materializedModifier4, setModifier)

          // Both language buttons have weight 1 with a 16 dp spacer between them, so a 360 dp row
          // gives each (360 − 16) / 2 = 172 dp.
          val selectedModifier = with(RowScopeInstance) { baseModifier.weight(1.0f) }
          val selectedColors = (composer.consume(colorsLocal) as ColorTokens).buttonColor.patternColor
          val selectedName = DashboardComponents.getLanguageName(selectedLanguage, composer)
          // The bitwise or evaluates all three changed calls every time, whereas the
          // short-circuiting || would skip later calls and misalign the slot reads; a change to
          // onSelect, the language ordinal or onDismiss triggers a rebuild.
          val selectedChanged =
              composer.changed(onSelect) or composer.changed(selectedLanguage.ordinal) or composer.changed(onDismiss)
          var onSelectedClick = composer.rememberedValue()

          if (selectedChanged || onSelectedClick === empty) {
            // Both language actions are built from the same onSelect and onDismiss; they differ in
            // the language passed and in the final argument, 0 here and 1 for the other language.
            onSelectedClick = LanguageChangeAction(onSelect, selectedLanguage, onDismiss, 0)
            composer.updateRememberedValue(onSelectedClick)
          }

          // The selected language's button is given the pattern colour explicitly, while the other
          // language's button below passes null for that argument.
          ButtonHelper.LabeledButton(
              selectedModifier,
              selectedName,
              null,
              selectedColors,
              false,
              0.0f,
              0.0f,
              null,
              0L,
              null,
              onSelectedClick as Function0<*>,
              composer,
              0,
              0,
              1012,
          )
          (@Composable { Spacer(baseModifier.width(Dp(spacing))) } as (Composer, Int) -> Unit)(composer, 0)

          // Mirrors the selected button's setup with otherLanguage, using its own remembered slot,
          // so each button keeps a separately cached action.
          val otherModifier = with(RowScopeInstance) { baseModifier.weight(1.0f) }
          val otherName = DashboardComponents.getLanguageName(otherLanguage, composer)
          val otherChanged =
              composer.changed(onSelect) or composer.changed(otherLanguage.ordinal) or composer.changed(onDismiss)
          var onOtherClick = composer.rememberedValue()

          if (otherChanged || onOtherClick === empty) {
            onOtherClick = LanguageChangeAction(onSelect, otherLanguage, onDismiss, 1)
            composer.updateRememberedValue(onOtherClick)
          }

          ButtonHelper.LabeledButton(
              otherModifier,
              otherName,
              null,
              null,
              false,
              0.0f,
              0.0f,
              null,
              0L,
              null,
              onOtherClick as Function0<*>,
              composer,
              0,
              0,
              1020,
          )
          // The first endNode closes the button row and the second closes the outer column,
          // balancing the four nodes opened in this branch.
          composer.endNode()
          composer.endNode()
        } else {
          composer.skipToGroupEnd()
        }

        Unit
      }

      else -> {
        // Every other caseIndex passes all six captured slots and all three invoke arguments, in
        // order, to the navigation function and returns its result; a slot holding the wrong type
        // throws a ClassCastException at its cast.
        com.garvatro.address.ui.navigation.a_2.a(
            capturedFirst as State<*>,
            capturedSecond as State<*>,
            capturedThird as ja.b_2,
            capturedFourth as u4.I_2,
            capturedText as x7.b_2,
            capturedLabel as v7.a_2,
            p1 as u4.m,
            p2 as Composer,
            p3 as Int,
        )
      }
    }
  }
}
