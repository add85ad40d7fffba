/*
 * Lays out the fiat deposit section. A column with 16 dp side padding stacks an uppercase title, a
 * funds caption, and a flag icon beside a transfer label, with fixed gaps of 12, 24 and 16 dp
 * between them. Every text and the icon take their fonts and colors from ThemeHost's current
 * providers. The object also holds empty logging extensions.
 */
package app.ui.deposit

import com.jalronex.application.R

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.support.Gap
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import app.ui.theme.ThemeHost

object DepositInstructions {

    @Composable
    fun DepositScreen(modifier: Modifier = Modifier) {
        Column(
            modifier = modifier.padding(horizontal = 16.dp)
        ) {
            Gap(height = 12.dp)

            // The title is uppercased after the string resource is resolved, and its test tag lets
            // UI tests find it.
            Text(
                text = stringResource(id = R.string.fiat_deposit).uppercase(),
                style = ThemeHost.typographyProvider.current.heading30,
                color = ThemeHost.colorsProvider.current.onBackground,
                modifier = Modifier.testTag("fiat_deposit_title")

            )

            Gap(height = 24.dp)
            Text(
                text = stringResource(id = R.string.deposit_funds),
                style = ThemeHost.typographyProvider.current.label14,
                color = ThemeHost.colorsProvider.current.onBackground
            )

            Gap(height = 16.dp)
            Row {
                // A null contentDescription makes accessibility services treat the flag as
                // decorative, and CenterVertically lines it up with the label text.
                Icon(
                    painter = painterResource(id = R.drawable.ic_flag_us),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    tint = ThemeHost.colorsProvider.current.onBackground
                )

                Gap(width = 16.dp)

                Text(
                    text = stringResource(id = R.string.wire_and_ach_transfers),
                    style = ThemeHost.typographyProvider.current.label14,
                    color = ThemeHost.colorsProvider.current.onBackground
                )
            }
        }
    }

    /**
     * These member extensions can be called only where DepositInstructions is in scope, and every
     * call discards its arguments.
     */
    fun Any.logInfo(message: String) {}             // no-op
    /**
     * On the JVM this extension and the three-argument logError below compile to the same
     * signature, (Any, String, Throwable), so the latter needs a different JvmName.
     */
    fun Any.logError(message: String, throwable: Throwable) {} // no-op
    fun Any.logException(throwable: Throwable) {}           // no-op

    /** The call form that names the receiver first: logError(this, message, throwable). */
    @JvmName("logErrorOf")
    fun logError(receiver: Any, message: String, throwable: Throwable) = receiver.logError(message, throwable)
}
