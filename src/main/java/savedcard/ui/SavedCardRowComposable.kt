package savedcard.ui

import I0.O1_2
import I0.Q1_2
import I1.Z_2
import M0.o_2
import M0.u_2
import androidx.compose.foundation.layout.LayoutWeightElement
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.paymentmethods.core.savedcard.model.SavedCardRowItem
import com.garvatro.components.ui.utils.extensions.Utils
import app.support.PriceRow
import app.support.StyledImage
import app.support.StyledText
import compose.foundation.l0_2
import ma.CardDesignState
import app.theme.SavedCardTransitions

/**
 * One saved-card row: radio, card images, label and badges, then an optional unsupported notice
 * and three sections that appear only while the row is selected.
 */
class SavedCardRowComposable(
    val cardItem: SavedCardRowItem,
    val selected: Boolean,
    val cvvContent: Function2<o_2, Int, Unit>?,
    val footerContent: Function2<o_2, Int, Unit>?,
    val showRadio: Boolean,
    val locked: Boolean,
    val tokens: DesignTokens,
    val accentColor: Long,
    val labelContent: Function2<o_2, Int, Unit>?,
    val showDefaultLabel: Boolean,
    val modifier: CardDesignState?,
    val showMenu: Boolean,
    val onDelete: Function1<Any?, Unit>,
    val labelText: String,
) : Function2<o_2, Int, Unit> {
    override fun invoke(p0: o_2, p1: Int) {
        // When the low two bits of p1 equal 2 the body may be skipped; any other value forces it
        // to run.
        val shouldExecute = (p1 and 3) != 2
        val composer = p0 as u_2
        if (composer.N(p1 and 1, shouldExecute)) {
            val companion = Y0.p_2.a
            val rowModifier = androidx.compose.foundation.layout.d_2.c(companion, 1.0f)
            val verticalAlignment = Y0.d_2.k
            val rowPolicy = l0_2.a(k0.k_2.a, verticalAlignment, composer, 48)
            val compoundKeyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = Y0.a_2.c(composer, rowModifier)
            val constructor = x1.k_2.b
            composer.a0()

            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.k0()
            }

            val setMeasurePolicy = x1.k_2.f
            M0.b_2.y(composer, rowPolicy, setMeasurePolicy)
            val setLocalMap = x1.k_2.e
            M0.b_2.y(composer, localMap, setLocalMap)
            val setCompositeKeyHash = x1.k_2.g

            // The key hash is written for a new node or when the stored value differs, so an
            // unchanged row does not rewrite it.
            if (composer.S || composer.K() != compoundKeyHash) {
                Z0.a_2.B(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
            }

            val setModifier = x1.k_2.d
            M0.b_2.y(composer, materialized, setModifier)
            // A locked row still shows its radio but disables it; the 16 end padding separates it
            // from the card images.
            if (showRadio) {
                composer.W(1891267720)
                O1_2.a(
                    selected,
                    null,
                    androidx.compose.foundation.layout.a_2.q(companion, 0.0f, 0.0f, 16f, 0.0f, 11),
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
                composer.W(1885514368)
            }
            // Both radio branches open a group with W under their own key and share this single
            // close; adding a branch means keeping that pairing.
            composer.p(false)
            val cardImageStyles = cardItem.cardImageStyles
            val localScheme = cardImageStyles.localScheme
            // The local scheme image is optional; when present it sits before the default image
            // with a 4 gap, and the empty branch still opens and closes its group.
            if (localScheme == null) {
                composer.W(1891830865)
                composer.p(false)
            } else {
                composer.W(1891830866)
                StyledImage(localScheme, null, composer, 0, 2)
                k0.f_2.b(composer, androidx.compose.foundation.layout.d_2.o(companion, 4f))
                composer.p(false)
            }
            StyledImage(cardItem.cardImageStyles.defaultScheme, null, composer, 0, 2)
            val textLabelItem = cardItem.textLabelItem
            val styledTextItem = textLabelItem.styledText
            val textModifier = cardItem.textLabelItem.styledText.modifier
            // The weight is the constant 1.0f, so this never fails; a zero or negative weight
            // would.
            if (!(1.0f > 0.0f)) {
                l0.a_2.a("invalid weight; must be greater than zero")
            }
            // With fill set, the label takes all width left over, pushing badges and custom labels
            // to the row's end.
            val weighted = textModifier.F0(LayoutWeightElement(1.0f, true))
            val startPadding = 8f
            val paddedText = androidx.compose.foundation.layout.a_2.q(weighted, startPadding, 0.0f, 0.0f, 0.0f, 14)
            val textStyle = cardItem.textLabelItem.styledText.textStyle
            // A label without its own style still gets a base style, so the accent colour below
            // always has something to apply to.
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
            if (labelContent != null) {
                composer.W(1892614763)
                labelContent.invoke(composer, 0)
            } else {
                composer.W(1885514368)
            }
            composer.p(false)
            // A custom labelContent replaces both badges; the default badge also needs
            // showDefaultLabel.
            if (cardItem.isDefault && showDefaultLabel && labelContent == null) {
                composer.W(1892751504)
                PriceRow(
                    Utils.toComposeColor_vNxB06k(Utils.borderColor(tokens)),
                    cardItem.defaultLabelViewItem,
                    composer,
                    0
                )
            } else {
                composer.W(1885514368)
            }
            composer.p(false)
            val expired = cardItem.isExpired
            // Expired and default badges are independent, so an expired default card shows both.
            if (expired && labelContent == null) {
                composer.W(1893017329)
                PriceRow(
                    Utils.toComposeColor_vNxB06k(Utils.errorColor(tokens)),
                    cardItem.expiredLabelViewItem,
                    composer,
                    0
                )
            } else {
                composer.W(1885514368)
            }
            composer.p(false)
            // The row closes here; the notice and sections below are outside it.
            composer.p(true)
            val isSupported = cardItem.isSupported
            // Unsupported cards add an icon-and-text notice 24 below the row, built like the row
            // itself and reusing startPadding (8).
            if (!isSupported) {
                composer.W(380991907)
                val infoModifier = androidx.compose.foundation.layout.a_2.q(companion, 0.0f, 24f, 0.0f, 0.0f, 13)
                val infoPolicy = l0_2.a(k0.k_2.g(startPadding), verticalAlignment, composer, 54)
                val infoKeyHash = composer.T.hashCode()
                val infoLocalMap = composer.l()
                val infoMaterialized = Y0.a_2.c(composer, infoModifier)
                composer.a0()

                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.k0()
                }

                M0.b_2.y(composer, infoPolicy, setMeasurePolicy)
                M0.b_2.y(composer, infoLocalMap, setLocalMap)

                if (composer.S || composer.K() != infoKeyHash) {
                    Z0.a_2.B(infoKeyHash, composer, infoKeyHash, setCompositeKeyHash)
                }

                M0.b_2.y(composer, infoMaterialized, setModifier)
                StyledImage(cardItem.infoImageStyle, null, composer, 0, 2)
                StyledText(cardItem.infoLabelItem.styledText, cardItem.infoLabelItem.text, composer, 0)
                composer.p(true)
            } else {
                composer.W(373238652)
            }
            composer.p(false)
            val cvvContent = cvvContent
            // The CVV section needs selection, a card that asks for CVV and a non-null cvvContent;
            // hiding it animates out with the shared exit transition.
            androidx.compose.animation.b_2.c(
                selected && cardItem.showCvvInputField && cvvContent != null,
                null,
                SavedCardTransitions.enter,
                SavedCardTransitions.exit,
                null,
                U0.i_2.d(-1247395122, AnimatedVisibilityContent(0, cvvContent), composer),
                composer,
                196608,
                18
            )
            // The card's content section and its save checkbox appear only while selected and when
            // the card has content.
            androidx.compose.animation.a_2.b(
                selected && cardItem.content != null,
                null,
                null,
                null,
                null,
                null,
                U0.i_2.d(
                    -1158737213,
                    SavedCardSectionLambda(
                        cardItem,
                        modifier,
                        tokens,
                        showMenu,
                        onDelete,
                        labelText
                    ),
                    composer
                ),
                composer,
                1572864,
                62
            )
            val footerContent = footerContent
            // The footer appears only for a selected row with footerContent; it reuses the same
            // column wrapper as the CVV section.
            androidx.compose.animation.b_2.c(
                selected && footerContent != null,
                null,
                null,
                null,
                null,
                U0.i_2.d(966828535, AnimatedVisibilityContent(1, footerContent), composer),
                composer,
                196608,
                30
            )
        } else {
            // Taken when the skip check above allows it; nothing in the row is rebuilt.
            composer.Q()
        }
    }
}
