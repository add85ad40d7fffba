/*
 * Sets up locale-aware composition and turns loaded images into painters. ProvideLocale gets
 * LocaleStrings and DirectionalLayout, builds a java.util.Locale from the current Locale2, and
 * writes it into the consumed Configuration and the JVM default. It then provides that
 * Configuration and the layout direction to content, wrapped with strings in a SwitchedComposable.
 * toPainter works on its own and picks a painter by the runtime type of the LoadedImage.
 */
package app.support2

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import app.di.DiScope
import app.image.BitmapLoadedImage
import app.image.DrawableLoadedImage
import app.image.ImageConversions
import app.image.LoadedImage
import app.image.painter.LoadedImagePainter
import app.lazy.DrawableCanvasPainter
import rememberme.config.Locale2
import app.rememberme4.DirectionalLayout
import app.rememberme4.LocaleStrings
import app.ui.callback.ContentCallback
import app.ui.lambda.SwitchedComposable
import compose.graphics.BitmapImage
import app.checkout.ui.ComposeLambda
import compose.lambda.ComposeLambdas
import compose.painter.CanvasPainter
import compose.platform.PlatformLocals
import compose.runtime.ComposerApi
import compose.runtime.ComposerConstants
import compose.runtime.ComposerEngine
import compose.runtime.ComposerUtils
import compose.runtime.ProvidedLocalValue
import java.util.Locale
import ui.unit.WritingDirection
import androidx.compose.ui.platform.LocalConfiguration

fun ProvideLocale(
    content: ComposeLambda,
    composer: ComposerApi,
    changed: Int,
) {
    // Every caller must pass a ComposerEngine; any other ComposerApi fails this cast with
    // ClassCastException.
    val composer2 = composer as ComposerEngine
    composer2.startRestartGroup(1580503810)
    if (composer2.shouldExecute(changed and 1, (changed and 3) != 2)) {
        // Both dependencies are resolved once from the RememberMe Koin context and cached in the composition
        var rememberedStrings = composer2.rememberedValue()
        val empty = ComposerConstants.empty
        if (rememberedStrings === empty) {
            val holder = RememberMeKoin.context
            val koin = if (holder != null) holder.koin else null
            // A missing Koin context throws before anything is remembered, so the slot stays empty
            // and a later composition tries again.
            if (koin == null) {
                throw IllegalStateException("RememberMe Koin context not initialized. Make sure CheckoutKMPRememberMe is instantiated first.")
            }
            val resolved: Any? = try {
                (koin.c as DiScope).registry.resolve(LocaleStrings::class, null)
            } catch (e: Exception) {
                throw IllegalStateException(
                    "Failed to resolve dependency " + LocaleStrings::class.simpleName + ": " + e.message
                )
            }
            rememberedStrings = resolved as LocaleStrings
            composer2.updateRememberedValue(rememberedStrings)
        }
        val strings = rememberedStrings as LocaleStrings
        // This second rememberedValue call maps to the next slot, so strings must always be read
        // before the layout; swapping the order would cast each cached value to the wrong type.
        var rememberedLayout = composer2.rememberedValue()
        if (rememberedLayout === empty) {
            val holder = RememberMeKoin.context
            val koin = if (holder != null) holder.koin else null
            if (koin == null) {
                throw IllegalStateException("RememberMe Koin context not initialized. Make sure CheckoutKMPRememberMe is instantiated first.")
            }
            val resolved: Any? = try {
                (koin.c as DiScope).registry.resolve(DirectionalLayout::class, null)
            } catch (e: Exception) {
                throw IllegalStateException(
                    "Failed to resolve dependency " + DirectionalLayout::class.simpleName + ": " + e.message
                )
            }
            rememberedLayout = resolved as DirectionalLayout
            composer2.updateRememberedValue(rememberedLayout)
        }
        val directionalLayout = rememberedLayout as DirectionalLayout
        val locale2 = strings.localeStrings.value as Locale2
        val localConfiguration = LocalConfiguration
        val configuration = composer2.consume(localConfiguration) as Configuration
        val country = locale2.country
        val language = locale2.language
        val locale: Locale
        // Example: language "fr" with country "CA" gives Locale("fr", "CA"); a null country gives
        // Locale("fr").
        if (country != null) {
            locale = Locale(language, country)
        } else {
            locale = Locale(language)
        }
        // setLocale mutates the Configuration taken from LocalConfiguration, which is the same
        // instance provided below. Locale.setDefault changes the default for the whole JVM, not
        // just this subtree.
        configuration.setLocale(locale)
        Locale.setDefault(locale)
        ComposerUtils.provide(
            arrayOf<ProvidedLocalValue>(
                localConfiguration.provides(configuration),
                PlatformLocals.layoutDirection.provides(directionalLayout.layoutDirection.value as WritingDirection)
            ),
            ComposeLambdas.create(758790082, SwitchedComposable(10, strings, content), composer2),
            composer2,
            56
        )
    } else {
        composer2.skipToGroupEnd()
    }
    // A non-null restart scope gets a ContentCallback holding the same content and changed values.
    val endRestartGroup = composer2.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.block = ContentCallback(content, changed, 4)
    }
}

fun toPainter(image: LoadedImage, context: Context, sizePx: Int): CanvasPainter {
    return when (image) {
        is BitmapLoadedImage -> {
            val bmp: Bitmap = image.bitmap
            BitmapPainters.create(BitmapImage(bmp), sizePx)
        }
        is DrawableLoadedImage -> {
            // mutate() keeps state changes made through this painter from reaching other drawables
            // that share the same constant state.
            val drawable = ImageConversions.toDrawable(image, context.resources).mutate()
            DrawableCanvasPainter(drawable)
        }
        else -> {
            LoadedImagePainter(image)
        }
    }
}
