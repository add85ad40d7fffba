package app.buy.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.TextStyle

/**
 * Decoration box for the amount field: shows a "0.00" placeholder while [amount] is empty,
 * then draws the [innerTextField].
 */
@Composable
fun AmountFieldDecorator(
    amount: String,
    textStyle: TextStyle,
    innerTextField: @Composable () -> Unit,
) {
    Box(contentAlignment = Alignment.CenterEnd) {
        if (amount.isEmpty()) {
            Text(text = "0.00", style = textStyle)
        }
        // Drawn after the placeholder, the field overlaps it end-aligned in the same Box, so typed
        // text sits on top.
        innerTextField()
    }
}
