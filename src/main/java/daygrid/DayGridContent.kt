package daygrid

import androidx.compose.foundation.lazy.grid.LazyGridScope
import app.zenrirex.showDayPickerItem

/** The day picker's grid: days 1 to 28 (every month has them), [day] selected; a tap picks the day. */
class DayGridContent(
    @Suppress("unused") private val kind: Int,
    private val day: Int?,
    private val onDaySelected: (Int) -> Unit,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        scope.items(28) { index ->
            val value = index + 1
            showDayPickerItem(value, value == day, { onDaySelected(value) })
        }
    }
}
