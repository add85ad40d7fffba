/*
 * Draws one of several Compose screens, chosen by kind, with content holding what that kind needs.
 * The Activity constructor makes a root instance. Rendering the root wraps a new themed-content
 * instance, pointing back at the root, in ThemeHost.ProvideTheme. That themed instance then draws
 * a background and a loading overlay. The onboarding kind builds the KYC onboarding screen, and
 * any other kind calls render on content.
 */
package app.convert

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.earn.ScreenAction
import app.support2.KycOnboardingScreen
import app.support2.LoadingOverlay
import app.support2.ScreenBackground
import app.ui.theme.ComposableContent
import app.ui.theme.ThemeHost
import com.jalronex.application.ui.main.MainActivity

class ScreenContent(
    val kind: Int,
    val content: Any?,
) : ComposableContent {

    @Composable
    override fun render() {
        when (kind) {
            KIND_ONBOARDING -> {
                val activity = content as MainActivity
                // Each callback is remembered and keyed on the activity, so recomposition reuses
                // the same object until the activity instance changes.
                val onBack = remember(activity) { ActivityAction(activity, 1) }
                val onAction = remember(activity) { ActivityAction(activity, 2) }
                val onFinish = remember(activity) { ActivityAction(activity, 3) }
                KycOnboardingScreen(
                    onBack = onBack,
                    onAction = onAction,
                    onFinish = onFinish
                )
            }
            KIND_THEMED_CONTENT -> {
                // content holds the root screen that wraps this one in the theme
                val root = content as ScreenContent
                ScreenBackground()
                val onDismiss = remember(root) { ScreenAction(27, root) }
                LoadingOverlay(onDismiss = onDismiss)
            }
            KIND_ROOT -> ThemeHost.ProvideTheme(
                useLightStatusBar = false,
                content = ScreenContent(
                    kind = KIND_THEMED_CONTENT,
                    content = this
                )
            )
            else -> (content as ComposableContent).render()
        }
    }

    /**
     * The Activity is stored as content. The root branch of render never reads it and passes only
     * this instance on.
     */
    constructor(activity: Activity) : this(kind = KIND_ROOT, content = activity)

    companion object {
        const val KIND_ONBOARDING = 0
        const val KIND_THEMED_CONTENT = 1
        const val KIND_ROOT = 2
    }
}
