package localisation

import android.content.Context
import androidx.annotation.StringRes
import com.garvatro.components.interfaces.localisation.ComponentTranslationKey

/**
 * Represents a class responsible for providing localised resources based on the provided translations.
 *
 * @param translations A map of translations used to fetch localised resources.
 * @param context The context to access system resources.
 */
abstract class ResourceProvider(val translations: Map<ComponentTranslationKey, String>?, val context: Context) {

    /**
     * Gets the localised string from the resource with the specified resource ID.
     *
     * @param resourceId The resource id for the string.
     *
     * @return The localised string resource.
     */
    fun getString(@StringRes resourceId: Int): String = getFormattedString("", resourceId = resourceId)

    /**
     * Gets the localised string from the resource with the specified resource ID.
     *
     * @param formatArgs Arguments to format the string represented by the resource id.
     * @param resourceId The resource id for the string.
     *
     * @return The localised string resource.
     */
    fun getFormattedString(vararg formatArgs: String, @StringRes resourceId: Int): String =
        getTranslationKey(resourceId)?.let { componentTranslationKey ->
            translations?.get(componentTranslationKey)?.let { localisedString ->
                localisedString.format(*formatArgs)
            } ?: context.getString(resourceId, *formatArgs)
        } ?: context.getString(resourceId, *formatArgs)

    /**
     * Gets the component translation key mapped to the specified resource ID.
     *
     * @param resourceId The resource ID used to fetch the translation key.
     *
     * @return A [ComponentTranslationKey] corresponding to the provided resource ID,
     * or null if no mapping exists.
     */
    abstract fun getTranslationKey(@StringRes resourceId: Int): ComponentTranslationKey?
}
