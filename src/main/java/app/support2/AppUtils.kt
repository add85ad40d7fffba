/*
 * Shared helpers: a composable that shows either a countdown message or a resend link depending on
 * the remaining count, a file move that reports success as a Boolean, and a dark-theme check read
 * from the current configuration.
 */
package app.support2

import android.content.res.Configuration
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import app.config.lazy.Res
import app.config.lazy.resend_disabled
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import localisation.ResourceProvider
import app.rememberme4.emboldenPartialText
import app.rememberme4.formatResource
import app.rememberme4.getPaddingHorizontal
import app.rememberme4.highlightStyle
import ui.pin.ResendCodeLink

@Composable
fun ResendCodeSection(
    resourceProvider: ResourceProvider,
    designTokens: DesignTokens,
    resendCountdown: Int,
    resendChallenge: () -> Unit
) {
    // Any positive count shows the disabled message; zero or a negative count shows the link, so
    // the caller ends the countdown by driving resendCountdown down to zero.
    if (resendCountdown > 0) {
        val localizedText = formatResource(resourceProvider, Res.string.resend_disabled)
        // The count is passed as text to emboldenPartialText along with the localized message and
        // highlight style; for example, 30 becomes "30".
        val resendText = resendCountdown.toString()
        val fullText = emboldenPartialText(highlightStyle(designTokens), localizedText, resendText)
        TextContainer(
            paddingHorizontal = getPaddingHorizontal(designTokens),
            paddingBottom = designTokens.spacing.paddingBottom,
          text = fullText
        )
    } else {
        FlowRow {
            ResendCodeLink(resourceProvider, designTokens, resendChallenge)
        }
    }
}

  fun File.moveFile(toFile: File): Boolean {
  // REPLACE_EXISTING overwrites a file already at the target instead of failing.
  try {   Files.move(
          toPath(),
          toFile.toPath(),
          StandardCopyOption.REPLACE_EXISTING
      )
      return true
  } catch (e: IOException) {
      // Only IOException becomes false; other exceptions thrown by Files.move reach the caller.
      return false
  }
}

@Composable
  fun isDarkTheme(): Boolean {
    val config = LocalConfiguration.current
    // Masking uiMode keeps only the night bits, so only an explicit night-yes counts as dark and
    // an undefined night mode counts as light.
    return (config.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES
}
