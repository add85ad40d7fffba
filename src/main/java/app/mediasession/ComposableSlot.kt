/*
 * Renders one of two composable bodies for the slot it is passed to, with text and onDismiss
 * captured at construction. Both kinds check the change flags first and jump to the end of the
 * current group when Compose may skip. Kind 0 lays out a header, spacers and a button. The other
 * kind shows a clickable icon or a plain spacer, depending on whether text is empty.
 */
package app.mediasession

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import com.jalronex.application.view.button.AppButton
import app.common.PainterResources
import app.common.StringResources
import app.icon.ResourceIcon
import app.layout.ContentScope
import app.layout.InputSlotScope
import app.layout.LayoutSpacer
import app.theme.LocalAppStyle
import app.widget.IconImage
import app.widget.RewardHeader
import java.util.Locale

// Composable slot content; kind 0 fills the onboarding content, any other kind the trailing part of a text input.
class ComposableSlot(val kind: Int, val text: String, val onDismiss: () -> Unit) : (Any?, Any?, Any?) -> Unit {

    @OptIn(InternalComposeApi::class)
    override fun invoke(scope: Any?, composerValue: Any?, changedValue: Any?) {
        when (kind) {
            0 -> {
                scope as ContentScope
                val composer = composerValue as Composer
                val changed = changedValue as Int
                // Skipping is possible only when the masked flags equal 16. For example, changed =
                // 17 gives 17 and 0x11 = 17, so the body runs, while changed = 16 leaves the
                // choice to the composer.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val icon = ResourceIcon(2131231501)
                    // Uppercasing with Locale.ROOT keeps the title's casing the same whatever the
                    // device language.
                    val title = StringResources.text(composer, 2131887744).uppercase(Locale.ROOT)
                    RewardHeader.render(null, icon, title, text, 200, false, composer, 221232)
                    val modifier = Modifier
                    LayoutSpacer.place(composer, androidx.compose.foundation.layout.d_2.d(modifier, 20f))
                    val f = 16f
                    AppButton.render(
                        androidx.compose.ui.platform.a_2.a(
                            androidx.compose.foundation.layout.a_2.o(modifier, f, 0f, 2),
                            "treasure_hunt_onboarding_tell_me_more_button"
                        ),
                        StringResources.text(composer, 2131888112),
                        null,
                        composer.consume(LocalAppStyle).buttons.primary,
                        true,
                        0f,
                        0f,
                        null,
                        0L,
                        null,
                        onDismiss,
                        composer,
                        24582,
                        0,
                        996
                    )
                    LayoutSpacer.place(composer, androidx.compose.foundation.layout.d_2.d(modifier, f))
                } else {
                    // A skipped pass must still call skipToGroupEnd so the composer moves past
                    // this slot's recorded content instead of losing its place.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                scope as InputSlotScope
                val composer = composerValue as Composer
                val changed = changedValue as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val length = text.length
                    val modifier = Modifier
                    // With text "ab", length 2 shows the clear icon; with "" the other branch
                    // places a spacer instead.
                    if (length > 0) {
                        // Clear icon while there is text
                        composer.startReplaceGroup(2087374558)
                        val painter = PainterResources.painter(2131231058, composer, 6)
                        val f = 12f
                        IconImage.render(
                            painter,
                            null,
                            androidx.compose.foundation.c_2.d(
                                androidx.compose.ui.platform.a_2.a(
                                    androidx.compose.foundation.layout.a_2.q(modifier, 0f, f, 16f, f, 1),
                                    "ic_clear"
                                ),
                                null,
                                null,
                                onDismiss,
                                15
                            ),
                            null,
                            null,
                            0f,
                            null,
                            composer,
                            48,
                            120
                        )
                        composer.endReplaceGroup()
                    } else {
                        // The spacer branch needs its own group as well, and every
                        // startReplaceGroup must be matched by endReplaceGroup or the composer's
                        // group structure breaks.
                        composer.startReplaceGroup(2087781557)
                        LayoutSpacer.place(composer, androidx.compose.foundation.layout.d_2.o(modifier, 16f))
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
