// Stand-in for the remember-me KMP SDK's dependency graph (no registry serves the SDK): only the members
// app.buy.ViewModelFactory's remember-me branch (kind 6) calls.
package com.garvatro.components.rememberme.di

import countries.CountryPickerStyleUtils

/** The remember-me screens' graph: the mappers and styles its phone entry view model is built from. */
interface DiComponent {
    fun inputFieldStateMapper(): Any?

    fun inputFieldStyleMapper(): Any?

    fun textLabelViewStyleMapper(): Any?

    fun textLabelStateMapper(): Any?

    fun countryPickerStyleUtils(): CountryPickerStyleUtils

    /** Whether the screens lay out right to left. */
    fun isRTL(): Boolean
}
