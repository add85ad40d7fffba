package com.ixrevan.sns.internal.features.presentation.country

/** A country of a picker: its code and its name. */
data class CountryItem(val code: String, val name: String)
