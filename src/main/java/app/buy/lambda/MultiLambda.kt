package app.buy.lambda

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.country.CountryListState
import app.support.AppText
import app.ui.theme.LocalAppTypography

/**
 * The project's case of the merged app.buy.MultiLambda that a compiled screen constructs (2: the
 * country selection list's rows); its other cases hold library internals and stay out with it.
 * The id is the merged class's, so the caller keeps its call.
 */
class MultiLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val kind: Int,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            // One row per country: its flag, calling code and name (the picked one stands out). A
            // tap picks the country's calling code, marks the choice made and closes the keyboard.
            2 -> {
                val listState = first as CountryListState
                val focusManager = second as FocusManager
                val onItemClick = third as (String) -> Unit
                val selectionMade = fourth as MutableState<Boolean>
                val scope = p0 as LazyListScope
                val items = listState.items
                scope.items(items.size, key = { index -> items[index].callingCode + items[index].countryName }) { index ->
                    val item = items[index]
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                selectionMade.value = true
                                focusManager.clearFocus()
                                onItemClick(item.callingCode)
                            }
                            .padding(vertical = 12.dp)
                            .testTag("country_item"),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Image(painterResource(item.flagResId), null, Modifier.size(24.dp))
                        Spacer(Modifier.width(12.dp))
                        AppText(text = item.callingCode, style = LocalAppTypography.current.body16)
                        Spacer(Modifier.width(12.dp))
                        AppText(
                            text = item.countryName,
                            modifier = Modifier.weight(1f),
                            style = if (item.isSelected) LocalAppTypography.current.title40 else LocalAppTypography.current.body16,
                        )
                    }
                }
                return Unit
            }
            else -> throw IllegalArgumentException("No project case $kind")
        }
    }
}
