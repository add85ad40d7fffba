package com.ixrevan.sns.internal.features.presentation.country

/** A country the applicant may pick: its code and its name. */
data class Country2(val code: String, val name: String)
