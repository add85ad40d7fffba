package components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.colors.AppButtonPallet

/**
 * A full-width Material 3 button with a text label, coloured by one of the theme's button pallets.
 */
@Composable
fun ButtonM3(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    label: String,
    colors: AppButtonPallet,
) {
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        colors = ButtonDefaults.buttonColors(
            containerColor = colors.backgroundColor,
            contentColor = colors.textColor,
        ),
    ) {
        Text(text = label)
    }
}
