/*
 * Draws a navigation destination's content inside a sheet. Given the animated scope, back-stack
 * entry and composer, it remembers a screen content lambda built from the held title, body and
 * footer content and the two callbacks. It then shows that lambda in SheetContainer, bound to
 * sheetState. The four untyped arguments follow the Lambda4 shape and are cast on entry.
 */
package app.feature.y9

import animation.AnimatedContentScope
import com.garvatro.components.rememberme.di.DiComponent
import config.ScreenConfig
import functions.Lambda4
import lambdas.ComposableLambdaImpl
import lambdas.ComposableLambdas
import navigation.NavBackStackEntry
import screens.ScreenContentLambda
import sheet.SheetState
import widgets.SheetContainer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class RememberMeDialogContent(
    val sheetState: SheetState,
    val modifier: Modifier,
    val diComponent: DiComponent,
    val config: ScreenConfig,
    val titleContent: Function2<Composer, Int, Unit>,
    val bodyContent: Lambda4,
    val footerContent: Function2<Composer, Int, Unit>,
    val onClose: Function0<Unit>,
    val onBack: Function0<Unit>,
) : Lambda4 {
    override fun invoke(
        scope: Any?,
        entry: Any?,
        composer: Any?,
        changed: Any?,
    ): Any? {
        // These casts throw ClassCastException if the navigation host passes other types, even
        // though only the composer is used afterwards.
        scope as AnimatedContentScope
        entry as NavBackStackEntry
        val composerRef = composer as Composer
        changed as Int
        val content: ComposableLambdaImpl = ComposableLambdas.remember(
            -858974794,
            ScreenContentLambda(
                modifier,
                diComponent,
                config,
                titleContent,
                bodyContent,
                footerContent,
                onClose,
                onBack,
                2,
            ),
            composerRef,
        )
        SheetContainer.show(sheetState, content, composerRef, 48)
        return Unit
    }
}
