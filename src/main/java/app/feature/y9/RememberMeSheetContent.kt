/*
 * Supplies two composable bodies behind one Lambda4, chosen by kind. Kind 0 lays out a full-size
 * column, centred and spaced 16 apart, that draws the header and, while the dialog state holds a
 * value, shows a sheet. Any other kind shows either an edit-email text button or an email input
 * field. The six untyped fields are cast differently in each branch, so the caller must order its
 * arguments to match the chosen kind; in the second branch the entry argument is a Boolean rather
 * than a back-stack entry.
 */
package app.feature.y9

import animation.AnimatedContentScope
import com.garvatro.components.rememberme.di.DiComponent
import components.ColumnNodeHelper
import components.CompositeKeyHashHelper
import components.EmailInputField
import components.EmailTextButton
import config.ScreenConfig
import email.EmailInputState
import app.form.TextSpec
import functions.Lambda4
import lambdas.ComposableLambdas
import compose.foundation.Arrangement
import layout.ColumnMeasurePolicy
import layout.ColumnPolicies
import navigation.NavBackStackEntry
import app.nodes.NodeFactory
import node.NodeSetter
import node.UiNode
import node.UiNodeCompanion
import runtime.CompositionLocalMap
import runtime.Updater
import sheet.SheetState
import sheets.SheetContentLambda
import ui.HorizontalAlignment
import widgets.SheetContainer
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.fillMaxSize

class RememberMeSheetContent(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val kind: Int,
) : Lambda4 {
    override fun invoke(
        scope: Any?,
        entry: Any?,
        composer: Any?,
        changed: Any?,
    ): Any? {
        // Any kind other than 0 falls into the email branch, not only 1.
        when (kind) {
            0 -> {
                val modifier = first as Modifier
                val header = second as Function2<Composer, Int, Unit>
                val dialogState = third as State<*>
                val sheetState = fourth as SheetState
                val diComponent = fifth as DiComponent
                val config = sixth as ScreenConfig
                scope as AnimatedContentScope
                entry as NavBackStackEntry
                val composerRef = composer as Composer
                changed as Int
                val columnModifier = androidx.compose.animation.c_2.a(modifier, null, 3)
                    .then(Modifier.fillMaxSize())
                val horizontalAlignment: HorizontalAlignment = Alignment.centerHorizontally
                val measurePolicy: ColumnMeasurePolicy = ColumnPolicies.columnMeasurePolicy(
                    Arrangement.spacedBy(16),
                    horizontalAlignment,
                    composerRef,
                    54,
                )
                val composerImpl = composerRef as Composer
                // Captured before the node starts, so it can be compared below with the value the
                // composer has remembered.
                val hashCode = composerImpl.compoundKeyHash.hashCode()
                val localMap: CompositionLocalMap = composerImpl.currentCompositionLocalMap
                // Resolves composed parts of the column modifier against this composer before the
                // modifier is set on the node.
                val materializedModifier = composerRef.materialize(columnModifier)
                val nodeCompanion: UiNodeCompanion = UiNode.Companion
                val nodeFactory: NodeFactory = UiNodeCompanion.create
                // Emits the column layout node, reusing it when possible.
                composerImpl.startReusableNode()
                // On first composition a fresh node is created from the factory; on recomposition
                // the existing node is reused, so its measure policy and locals are reapplied
                // below.
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                val keyHashSetter: NodeSetter = ColumnNodeHelper.setPolicyAndLocals(
                    nodeCompanion,
                    composerRef,
                    measurePolicy,
                    composerRef,
                    localMap,
                )
                // The key hash is written only when inserting, or when the remembered hash differs
                // from the current one, such as a node reused under a different key; otherwise the
                // write is skipped.
                if (composerImpl.inserting || composerImpl.rememberedValue() != hashCode) {
                    CompositeKeyHashHelper.update(hashCode, composerRef, hashCode, keyHashSetter)
                }
                Updater.set(composerRef, materializedModifier, UiNodeCompanion.setModifier)
                header.invoke(composerRef, 0)
                // Each branch opens its own replace group with a distinct key, so switching
                // between showing and hiding the sheet replaces that group's content; the shared
                // end call closes whichever group was opened.
                if (dialogState.value != null) {
                    composerImpl.startReplaceGroup(-149140348)
                    SheetContainer.show(
                        sheetState,
                        ComposableLambdas.remember(-824996858, SheetContentLambda(27, diComponent, config), composerRef),
                        composerRef,
                        48,
                    )
                } else {
                    composerImpl.startReplaceGroup(-155634662)
                }
                composerImpl.endReplaceGroup()
                // Closes the column node started above; it must come after the group end so the
                // start and end calls stay nested.
                composerImpl.endNode()
                return Unit
            }
            else -> {
                // The three texts go to EmailTextButton in this order, and they are unused when
                // the input field is shown instead.
                val firstText = first as TextSpec
                val secondText = second as TextSpec
                val thirdText = third as TextSpec
                val onEditEmail = fourth as Function0<Unit>
                val inputState = fifth as EmailInputState
                val onEmailChange = sixth as Function1<Any?, Unit>
                scope as AnimatedContentScope
                val showTextButton = entry as Boolean
                val composerRef = composer as Composer
                changed as Int
                // True shows the text button, which calls onEditEmail; false shows the input
                // field, bound to inputState's text and hint, which reports edits through
                // onEmailChange.
                if (showTextButton) {
                    val composerImpl = composerRef as Composer
                    composerImpl.startReplaceGroup(-651095698)
                    EmailTextButton.show(
                        firstText,
                        secondText,
                        thirdText,
                        onEditEmail,
                        "rm_edit_email_text_button",
                        composerImpl,
                        24576,
                    )
                    composerImpl.endReplaceGroup()
                } else {
                    val composerImpl = composerRef as Composer
                    composerImpl.startReplaceGroup(-650652181)
                    EmailInputField.show(
                        inputState.text,
                        inputState.hint,
                        onEmailChange,
                        null,
                        "rm_edit_email_input",
                        composerImpl,
                        24576,
                        8,
                    )
                    composerImpl.endReplaceGroup()
                }
                return Unit
            }
        }
    }
}
