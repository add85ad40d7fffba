/*
 * Resolves a TextResolver against the current Android context, and copies a ThemeConfig into
 * MessagingSettings by named arguments.
 */
package app.support2

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.config.ThemeConfig
import app.keyboard.TextResolver
import messaging.MessagingSettings

@Composable
fun TextResolver.localizeText(): CharSequence {
  // Reading LocalContext ties this call to composition, so it can run only inside a composable.
  val context = LocalContext.current
  return resolveText(context)
}

fun ThemeConfig.toColorScheme(): MessagingSettings {
  // Each field is passed through unchanged under the same name.
  return MessagingSettings(
    inbox = inbox,
    typingDotsVisible = typingDotsVisible,
    showActionButtons = showActionButtons,
    brandName = brandName,
    closeText = closeText,
    selectOptionTapText = selectOptionTapText,
    dateOptionsHeader = dateOptionsHeader,
    customProviderName = customProviderName,
    projectId = projectId,
    environmentId = environmentId,
    themeGradientColors = themeGradientColors,
    themeGradientAngles = themeGradientAngles,
    dotRippleColor = dotRippleColor,
    dotActiveColor = dotActiveColor,
    tournamentTheme = tournamentTheme,
    lottieAnimationId = lottieAnimationId,
    darkMode = darkMode,
    uiTextColor = uiTextColor,
    backgroundColor = backgroundColor,
  )
}
