/*
 * A form row whose single text view lists the picked countries' names in one line.
 */
package com.ixrevan.sns.core.widget.applicantData

import android.content.Context
import android.util.AttributeSet
import com.ixrevan.sns.core.widget.SNSBodyTextView
import com.ixrevan.sns.internal.features.presentation.country.CountryItem

/**
 * A field with several picked countries, shown by name.
 */
open class SNSApplicantDataMultipleCountrySelectionFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SNSApplicantDataBaseFieldView(context, attrs, defStyleAttr) {

    private val countriesView = SNSBodyTextView(context).also { addView(it) }

    var selectedCountries: List<CountryItem> = emptyList()
        set(value) {
            field = value
            // Names are joined by a comma and space, for example "France, Spain"; an empty list
            // leaves an empty but visible text.
            countriesView.text = value.joinToString(", ") { it.name }
        }
}
