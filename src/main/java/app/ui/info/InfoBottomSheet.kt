package app.ui.info

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.sheet2.ComposeSheetFragment
import app.support.AppText
import app.ui.button.CloseButton
import app.ui.theme.AppTypography

/**
 * A bottom sheet of information: the title and the description it is given in its arguments
 * ("title_string", "desc_string"; a missing one shows as nothing), and a close control.
 */
class InfoBottomSheet : ComposeSheetFragment() {

    @Composable
    override fun renderContent() {
        val title = arguments?.getString("title_string").orEmpty()
        val description = arguments?.getString("desc_string").orEmpty()
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            CloseButton(onClick = { dismiss() })
            if (title.isNotEmpty()) AppText(title, style = AppTypography.heading30)
            if (description.isNotEmpty()) AppText(description, style = AppTypography.body16)
        }
    }
}
