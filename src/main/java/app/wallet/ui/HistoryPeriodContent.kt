/*
 * Supplies the content of the history's period button, an icon and its label side by side and
 * centred in the enclosing box. Callers on the JVM read the lambda as a static field of the class
 * named by @file:JvmName, because @JvmField exposes it directly.
 */
@file:JvmName("HistoryPeriodContent")

package app.wallet.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.support.AppText
import app.support.AppTheme
import app.support.Gap

/** The history's period button content (HistoryCaches.periodStateCache): its icon and label in a row, centred. */
@JvmField
val periodStateContent: @Composable BoxScope.() -> Unit = {
    Row(Modifier.align(Alignment.Center), verticalAlignment = Alignment.CenterVertically) {
        // The icon has no content description and is tinted with the theme's primary icon colour,
        // so it follows the current theme.
        Icon(painterResource(2131231474), null, Modifier.size(24.dp), tint = AppTheme.colors.palette.iconPrimary())
        Gap(width = 4.dp)
        AppText(stringResource(2131887799), style = AppTheme.typography.label14)
    }
}
