package dialogs

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.zenrirex.showDayPickerContent

/**
 * The day picker sheet's content: the day grid with [day] selected and the confirm button. The
 * sheet itself closes through its dismissal, so the content's close button leaves it to that.
 */
class DayPickerSheetContent(
    private val day: Int?,
    private val onDaySelected: (Int) -> Unit,
    private val onConfirmClick: () -> Unit,
    @Suppress("unused") private val kind: Int,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        (@Composable { showDayPickerContent(day, onDaySelected, onConfirmClick, {}) } as (Composer, Int) -> Unit)(composer, 0)
    }
}
