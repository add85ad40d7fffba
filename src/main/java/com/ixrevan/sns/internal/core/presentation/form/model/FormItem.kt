package com.ixrevan.sns.internal.core.presentation.form.model

import android.graphics.drawable.Drawable
import com.ixrevan.sns.internal.features.data.model.common.remote.response.RemoteDescriptionItem

/**
 * A row of the applicant data form. Each kind has its own view; the numbered kinds are field rows
 * whose view type is their number.
 */
sealed class FormItem {

    abstract val descriptionItem: RemoteDescriptionItem?

    data class Title(override val descriptionItem: RemoteDescriptionItem?) : FormItem()

    data class Subtitle(override val descriptionItem: RemoteDescriptionItem?) : FormItem()

    /** A button of the form; a click reports [event]. */
    data class Action(
        override val descriptionItem: RemoteDescriptionItem?,
        val text: CharSequence?,
        val icon: Drawable?,
        val type: Type,
        val event: ActionEvent,
    ) : FormItem() {

        enum class Type { NORMAL, DANGEROUS }
    }

    /** What a form action asks the form to do. */
    data class ActionEvent(val name: String)

    /** A file field; [url] is where the attached file is, null when none is. */
    data class FileItem(
        override val descriptionItem: RemoteDescriptionItem?,
        val name: String?,
        val size: Long?,
        val type: String?,
        val url: String?,
    ) : FormItem()

    /** A field where several countries (code to name) may be picked. */
    data class CountryMultiSelect(
        override val descriptionItem: RemoteDescriptionItem?,
        val countries: Map<String, String>,
    ) : FormItem()

    data class ViewType2Item(override val descriptionItem: RemoteDescriptionItem?) : FormItem()
    data class ViewType3Item(override val descriptionItem: RemoteDescriptionItem?) : FormItem()
    data class ViewType4Item(override val descriptionItem: RemoteDescriptionItem?) : FormItem()
    data class ViewType5Item(override val descriptionItem: RemoteDescriptionItem?) : FormItem()
    data class ViewType6Item(override val descriptionItem: RemoteDescriptionItem?) : FormItem()
    data class ViewType7Item(override val descriptionItem: RemoteDescriptionItem?) : FormItem()
    data class ViewType8Item(override val descriptionItem: RemoteDescriptionItem?) : FormItem()
    data class ViewType9Item(override val descriptionItem: RemoteDescriptionItem?) : FormItem()
    data class ViewType10Item(override val descriptionItem: RemoteDescriptionItem?) : FormItem()
    data class ViewType11Item(override val descriptionItem: RemoteDescriptionItem?) : FormItem()
    data class ViewType12Item(override val descriptionItem: RemoteDescriptionItem?) : FormItem()
    data class ViewType13Item(override val descriptionItem: RemoteDescriptionItem?) : FormItem()
    data class ViewType14Item(override val descriptionItem: RemoteDescriptionItem?) : FormItem()
    data class ViewType15Item(override val descriptionItem: RemoteDescriptionItem?) : FormItem()
    data class ViewType16Item(override val descriptionItem: RemoteDescriptionItem?) : FormItem()
    data class ViewType17Item(override val descriptionItem: RemoteDescriptionItem?) : FormItem()
    data class ViewType18Item(override val descriptionItem: RemoteDescriptionItem?) : FormItem()
    data class ViewType20Item(override val descriptionItem: RemoteDescriptionItem?) : FormItem()
}
