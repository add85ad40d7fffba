/*
 * Draws one saved-card entry: a full-width row with an optional leading element, card images, the
 * card label and default or expired tags. Below it come an info row for unsupported cards and
 * three animated blocks that can show only while the card is selected. invoke opens the row node
 * and emits its children in order, then closes it with endNode. After that it emits the
 * unsupported-card row and the animated blocks as siblings following the row. The CVV and footer
 * blocks delegate to AnimatedVisibilityContent, and the item's own section delegates to
 * SavedCardSectionLambda kind 0.
 */
package savedcard.ui

import I0.O1_2
import I0.Q1_2
import androidx.compose.foundation.layout.LayoutWeightElement
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.paymentmethods.core.savedcard.model.SavedCardRowItem
import com.garvatro.components.ui.utils.extensions.Utils
import app.support.PriceRow
import app.support.StyledImage
import app.support.AppText as StyledText
import compose.foundation.l0_2
import ma.CardDesignState
import app.theme.SavedCardTransitions
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.text.TextStyle

class SavedCardRowComposable(
    val cardItem: SavedCardRowItem,
    val selected: Boolean,
    val cvvContent: Function2<Composer, Int, Unit>?,
    val footerContent: Function2<Composer, Int, Unit>?,
    val showRadio: Boolean,
    val locked: Boolean,
    val tokens: DesignTokens,
    val accentColor: Long,
    val labelContent: Function2<Composer, Int, Unit>?,
    val showDefaultLabel: Boolean,
    val modifier: CardDesignState?,
    val showMenu: Boolean,
    val onDelete: Function1<Any?, Unit>,
    val labelText: String,
) : Function2<Composer, Int, Unit> {
    /**
     * The body is skipped through skipToGroupEnd only when p1 and 3 equals 2 and the composer
     * agrees. For example, p1 = 2 with unchanged inputs skips, while p1 = 0 runs the body.
     */
    override fun invoke(p0: Composer, p1: Int) {
        val shouldExecute = (p1 and 3) != 2
        val composer = p0 as Composer
        if (composer.shouldExecute(shouldExecute, p1 and 1)) {
            val companion = Modifier
            val rowModifier = companion.fillMaxWidth(1.0f)
            val verticalAlignment = Alignment.CenterVertically
            // The row policy is built from Arrangement.Start and CenterVertically, and the same
            // verticalAlignment is reused for the unsupported-card row below.
            val rowPolicy = l0_2.a(Arrangement.Start, verticalAlignment, composer, 48)
            val compoundKeyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(rowModifier)
            val constructor = ComposeUiNode.Constructor
            // Same node protocol as in AnimatedVisibilityContent: create on insert, reuse
            // otherwise, then push the policy, locals, key hash and modifier. The constructor and
            // setter objects are held in locals because the unsupported-card node reuses them.
            composer.startReusableNode()

            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }

            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
            val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(localMap, setLocalMap)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash

            if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                Updater<ComposeUiNode>(composer).set(compoundKeyHash, setCompositeKeyHash)
            }

            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(materialized, setModifier)
            // The leading element appears only with showRadio. It receives selected, a 16dp end
            // padding, the inverse of locked as its enabled flag, and colors taken from the
            // tokens' action and primary colors. For example, locked true passes false.
            if (showRadio) {
                composer.startReplaceGroup(1891267720)
                O1_2.a(
                    selected,
                    null,
                    companion.padding(start = Dp(0.0f), top = Dp(0.0f), end = Dp(16f), bottom = Dp(0.0f)),
                    !locked,
                    Q1_2.l(
                        Utils.toComposeColor_vNxB06k(Utils.actionColor(tokens)),
                        Utils.toComposeColor_vNxB06k(Utils.primaryColor(tokens)),
                        composer
                    ),
                    composer,
                    432,
                    32
                )
            } else {
                composer.startReplaceGroup(1885514368)
            }
            composer.endReplaceGroup()
            val cardImageStyles = cardItem.cardImageStyles
            val localScheme = cardImageStyles.localScheme
            // A local scheme image, when present, is drawn before the default image with a 4dp
            // spacer between them. Null leaves only the default image.
            if (localScheme == null) {
                composer.startReplaceGroup(1891830865)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1891830866)
                StyledImage(localScheme, null, composer, 0, 2)
                (@Composable { Spacer(companion.width(Dp(4f))) } as (Composer, Int) -> Unit)(composer, 0)
                composer.endReplaceGroup()
            }
            StyledImage(cardItem.cardImageStyles.defaultScheme, null, composer, 0, 2)
            val textLabelItem = cardItem.textLabelItem
            val styledTextItem = textLabelItem.styledText
            val textModifier = cardItem.textLabelItem.styledText.modifier
            if (!(1.0f > 0.0f)) {
                throw IllegalArgumentException("invalid weight; must be greater than zero")
            }
            // The label is given LayoutWeightElement with weight 1 and fill true, so it takes the
            // width left over by the images and tags.
            val weighted = textModifier.F0(LayoutWeightElement(1.0f, true))
            // 8dp serves both as the label's start padding and as the spacing inside the
            // unsupported-card row.
            val startPadding = 8f
            val paddedText = weighted.padding(start = Dp(startPadding), top = Dp(0.0f), end = Dp(0.0f), bottom = Dp(0.0f))
            val textStyle = cardItem.textLabelItem.styledText.textStyle
            // The item's text style, or a fallback when it is null, is the base that Z_2.a
            // combines with accentColor converted to a Compose color.
            val baseStyle = textStyle ?: Z_2(0L, 0L, null, null, null, 0L, 0, 0L, null, null, 0, 16777215)
            StyledText(
                styledTextItem.copy(
                    modifier = paddedText,
                    textStyle = Z_2.a(
                        baseStyle,
                        Utils.toComposeColor_vNxB06k(accentColor),
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        0L,
                        null,
                        null,
                        0,
                        16777214
                    )
                ),
                cardItem.textLabelItem.text,
                composer,
                0
            )
            val labelContent = labelContent
            // Caller-supplied label content takes priority: when it is non-null, both built-in
            // tags below are suppressed.
            if (labelContent != null) {
                composer.startReplaceGroup(1892614763)
                labelContent.invoke(composer, 0)
            } else {
                composer.startReplaceGroup(1885514368)
            }
            composer.endReplaceGroup()
            // The default tag needs all three conditions: isDefault, showDefaultLabel and no
            // labelContent. It is drawn with the tokens' border color.
            if (cardItem.isDefault && showDefaultLabel && labelContent == null) {
                composer.startReplaceGroup(1892751504)
                PriceRow(
                    Utils.toComposeColor_vNxB06k(Utils.borderColor(tokens)),
                    cardItem.defaultLabelViewItem,
                    composer,
                    0
                )
            } else {
                composer.startReplaceGroup(1885514368)
            }
            composer.endReplaceGroup()
            val expired = cardItem.isExpired
            // The expired tag does not depend on the default tag. An expired default card with
            // showDefaultLabel and no labelContent therefore shows both tags, the second in the
            // error color.
            if (expired && labelContent == null) {
                composer.startReplaceGroup(1893017329)
                PriceRow(
                    Utils.toComposeColor_vNxB06k(Utils.errorColor(tokens)),
                    cardItem.expiredLabelViewItem,
                    composer,
                    0
                )
            } else {
                composer.startReplaceGroup(1885514368)
            }
            composer.endReplaceGroup()
            // Closes the row, so everything after this point is emitted outside it.
            composer.endNode()
            val isSupported = cardItem.isSupported
            // An unsupported card adds a row with 24dp top padding that holds an info image and
            // text spaced 8dp apart. It reuses the constructor and setters captured for the main
            // row.
            if (!isSupported) {
                composer.startReplaceGroup(380991907)
                val infoModifier = companion.padding(start = Dp(0.0f), top = Dp(24f), end = Dp(0.0f), bottom = Dp(0.0f))
                val infoPolicy = l0_2.a(Arrangement.spacedBy(Dp(startPadding)), verticalAlignment, composer, 54)
                val infoKeyHash = composer.compositeKeyHashCode.hashCode()
                val infoLocalMap = composer.currentCompositionLocalMap
                val infoMaterialized = composer.materialize(infoModifier)
                composer.startReusableNode()

                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }

                Updater<ComposeUiNode>(composer).set(infoPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(infoLocalMap, setLocalMap)

                if (composer.inserting || composer.rememberedValue() != infoKeyHash) {
                    Updater<ComposeUiNode>(composer).set(infoKeyHash, setCompositeKeyHash)
                }

                Updater<ComposeUiNode>(composer).set(infoMaterialized, setModifier)
                StyledImage(cardItem.infoImageStyle, null, composer, 0, 2)
                StyledText(cardItem.infoLabelItem.styledText, cardItem.infoLabelItem.text, composer, 0)
                composer.endNode()
            } else {
                composer.startReplaceGroup(373238652)
            }
            composer.endReplaceGroup()
            val cvvContent = cvvContent
            // The CVV block shows only when the card is selected, the item asks for a CVV field
            // and cvvContent exists. For example, a selected card with showCvvInputField but null
            // cvvContent stays hidden. The block enters and exits with SavedCardTransitions.
            androidx.compose.animation.b_2.c(
                selected && cardItem.showCvvInputField && cvvContent != null,
                null,
                SavedCardTransitions.enter,
                SavedCardTransitions.exit,
                null,
                composableLambda(composer, -1247395122, true, AnimatedVisibilityContent(0, cvvContent)),
                composer,
                196608,
                18
            )
            // The item's section shows when the card is selected and cardItem.content is non-null.
            // showMenu reaches SavedCardSectionLambda as its enabled flag and onDelete as its
            // change callback, so inside that section they feed CheckboxWithLabel's enabled
            // argument and value-change callback.
            androidx.compose.animation.a_2.b(
                selected && cardItem.content != null,
                null,
                null,
                null,
                null,
                null,
                composableLambda(composer, -1158737213, true, SavedCardSectionLambda(
                        cardItem,
                        modifier,
                        tokens,
                        showMenu,
                        onDelete,
                        labelText
                    )),
                composer,
                1572864,
                62
            )
            val footerContent = footerContent
            // The footer block needs the card to be selected and footerContent to be non-null, and
            // it is wrapped as variant 1.
            androidx.compose.animation.b_2.c(
                selected && footerContent != null,
                null,
                null,
                null,
                null,
                composableLambda(composer, 966828535, true, AnimatedVisibilityContent(1, footerContent)),
                composer,
                196608,
                30
            )
        } else {
            // Skipping keeps the previously emitted row, info row and animated blocks as they
            // were.
            composer.skipToGroupEnd()
        }
    }
}
