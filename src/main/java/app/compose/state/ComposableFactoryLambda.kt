/*
 * Packs one of three composable bodies behind a single three-argument function, and the
 * constructor that runs sets kind to pick which one. Kind 0 works as a modifier factory: given a
 * Modifier and a Composer, it returns the modifier made clickable through a remembered
 * DebouncedClickLambda. Kind 1 shows the get-to-know-us dialog from the captured navigation
 * object, DI component and layout direction. Kind 2 draws a padded, clickable currency code picker
 * and skips when the composer allows it. Each constructor stores a different type in first, second
 * and third, so the casts in invoke only hold for the kind that stored them.
 */
package app.compose.state

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.ui.click.DebouncedClickLambda
import app.ui.currency.CurrencyPickerState
import app.ui.currency.CurrencyRowComposables
import app.support2.GetToKnowUsDialogKt
import com.garvatro.components.rememberme.di.DiComponent
import com.jalronex.domain.entities.data.currency.Currency
import androidx.compose.ui.unit.LayoutDirection

class ComposableFactoryLambda : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Only the constructors set it, to 0, 1 or 2, and any value other than 0 or 1 falls to the
     * currency picker branch.
     */
    private val kind: Int
    private val first: Any?
    private val second: Any?
    private val enabled: Boolean
    private val third: Any?

    constructor(
        interactionSource: MutableInteractionSource?,
        indication: Indication?,
        enabled: Boolean,
        onClick: () -> Unit
    ) {
        kind = 0
        first = interactionSource
        second = indication
        this.enabled = enabled
        third = onClick
    }

    constructor(
        onClick: () -> Unit,
        pickerState: CurrencyPickerState,
        enabled: Boolean,
        currency: Currency
    ) {
        kind = 2
        third = onClick
        first = pickerState
        this.enabled = enabled
        second = currency
    }

    constructor(
        navController: u4.I_2,
        enabled: Boolean,
        diComponent: DiComponent,
        layoutValue: LayoutDirection
    ) {
        kind = 1
        first = navController
        this.enabled = enabled
        second = diComponent
        third = layoutValue
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> {
                val interactionSource = first as MutableInteractionSource?
                val indication = second as Indication?
                val onClick = third as () -> Unit
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                // This group must be closed by endReplaceGroup before the branch returns, and both
                // remembered slots below live inside it.
                composer.startReplaceGroup(1142255245)
                // The last-click time is remembered once, starting at 0, and each rebuilt handler
                // receives the same state, so it survives a change of callback.
                var lastClick = composer.rememberedValue()
                if (lastClick === Composer.Empty) {
                    lastClick = mutableLongStateOf(0L)
                    composer.updateRememberedValue(lastClick)
                }
                val lastClickState = lastClick as MutableLongState
                // The handler is rebuilt when the interval or the callback changes
                val invalid = composer.changed(1000L) or composer.changed(onClick)
                // The changed calls and rememberedValue read slots in sequence, so their order
                // must stay the same on every composition; Composer.Empty marks a slot never
                // written, so the first composition always builds the handler.
                var handler = composer.rememberedValue()
                if (invalid || handler === Composer.Empty) {
                    handler = DebouncedClickLambda(17, onClick, lastClickState)
                    composer.updateRememberedValue(handler)
                }
                val clickHandler = handler as () -> Unit
                // enabled comes from the constructor, not from the call, so it stays fixed for
                // this lambda instance.
                val result = modifier.clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    enabled = enabled,
                    onClick = clickHandler
                )
                composer.endReplaceGroup()
                result
            }
            1 -> {
                // p1 and p3 are ignored here, and the dialog receives changed flags of 0.
                GetToKnowUsDialogKt.showGetToKnowUsDialog(
                    first as u4.I_2,
                    enabled,
                    second as DiComponent,
                    third as LayoutDirection,
                    p2 as Composer,
                    0
                )
                Unit
            }
            else -> {
                val onClick = third as () -> Unit
                val pickerState = first as CurrencyPickerState
                val currency = second as Currency
                val composer = p2 as Composer
                val changed = p3 as Int
                // With changed = 0x10, masking with 0x11 gives 16, so no argument changed and the
                // composer may skip; 0x11 gives 17 and forces the picker to run.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Padding goes on the start, top and bottom only, which leaves the end edge
                    // unpadded.
                    val f = 8.dp
                    CurrencyRowComposables.CurrencyCodePicker(
                        Modifier
                            .padding(start = f, top = f, bottom = f)
                            .clickable(onClick = onClick)
                            .testTag("currency_code_picker"),
                        pickerState,
                        enabled,
                        currency,
                        composer,
                        0
                    )
                } else {
                    // Skipping keeps the picker that was emitted last time in place.
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
