package app.contracts

import com.jalronex.domain.enums.AppIconVariant

/** Switches the launcher icon between its variants and keeps the choice. */
interface AppIconManagerApi {
    fun getCurrentIcon(): AppIconVariant
    fun setIcon(variant: AppIconVariant)
    fun syncIconState()
}
