package app.actions2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.support.AppText
import app.support.AppTheme
import app.support.Gap
import java.util.Locale

/**
 * The spare-change screen's description, centred in its column: the illustration, the chip, the
 * title (upper case) and the text under it.
 */
val spareChangeDescription: @Composable ColumnScope.() -> Unit = {
    Gap(height = 16.dp)
    Image(painterResource(2131232035), null, Modifier.size(343.dp, 248.dp).align(Alignment.CenterHorizontally))
    Gap(height = 24.dp)
    ComingSoonChip(Modifier.align(Alignment.CenterHorizontally))
    AppText(
        stringResource(2131887946).uppercase(Locale.ROOT),
        Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp),
        style = AppTheme.typography.heading30,
        textAlign = TextAlign.Center,
    )
    AppText(
        stringResource(2131887944),
        Modifier.padding(16.dp),
        style = AppTheme.typography.subtitle22,
        color = AppTheme.colors.palette.textSecondary(),
        textAlign = TextAlign.Center,
    )
}
