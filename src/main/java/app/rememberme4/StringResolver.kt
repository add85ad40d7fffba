/*
 * Resolves UI strings, preferring caller-supplied format strings keyed by translation key over
 * bundled resources. If there is no key, no format, or any exception, it falls back to
 * stringResource with the same argument.
 */
package app.rememberme4

import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import rememberme.config.TranslationKey

class StringResolver(val formats: Map<TranslationKey, String>?) {

    @Composable
    fun getString(resId: StringResource): String {
        return getFormattedString(resId, "")
    }

    // Prefers a custom format for the resource's key, falling back to the string resource.
    @Composable
    fun getFormattedString(
        resId: StringResource,
        arg: String,
    ): String {
        val customString = try {
            val key = RememberMeUtils.toRememberMeKey(resId)
            // A custom format with more placeholders than the single argument throws here, and the
            // catch below turns that into the fallback.
            key?.let { formats?.get(it)?.let { String.format(it, arg) } }
        } catch (e: Exception) {
            print(e)
            null
        }

        return customString ?: stringResource(resId, arg)
    }

    companion object {
        /**
         * Built on first access with no custom formats, so every lookup through it uses bundled
         * resources.
         */
        val lazyDefaultFormatter =
            lazy { StringResolver(null) }
    }
}
