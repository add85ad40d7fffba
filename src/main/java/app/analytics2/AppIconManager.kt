/*
 * Keeps the launcher icon choice as a variant name in persistent preferences under app_icon. It
 * applies the choice by enabling that variant's activity alias and disabling all the others.
 * setIcon stores the choice before touching components and restores the prior choice if applying
 * throws. syncIconState re-applies the stored choice when the enabled components have drifted from
 * it.
 */
package app.analytics2

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import app.contracts.AppIconManagerApi
import app.storage.PersistentPreferenceStorage
import com.jalronex.domain.enums.AppIconVariant

class AppIconManager(
    private val context: Context,
    private val persistentPreferenceStorage: PersistentPreferenceStorage
) : AppIconManagerApi {

    /**
     * A missing or unrecognised stored name falls back to DEFAULT.
     */
    override fun getCurrentIcon(): AppIconVariant =
        persistentPreferenceStorage.getString("app_icon")
            ?.let { stored -> AppIconVariant.entries.firstOrNull { it.name == stored } }
            ?: AppIconVariant.DEFAULT

    /** The settings screen's and the view-model factory's names for [getCurrentIcon]. */
    fun getActiveIcon(): AppIconVariant = getCurrentIcon()

    fun currentVariant(): AppIconVariant = getCurrentIcon()

    override fun setIcon(variant: AppIconVariant) {
        // Read before the store so the earlier choice can be written back on failure.
        val previous = getCurrentIcon()
        persistentPreferenceStorage.storeValue("app_icon", variant.name)

        try {
            enableIconVariant(variant)
        } catch (exception: Exception) {
            persistentPreferenceStorage.storeValue("app_icon", previous.name)
            throw exception
        }
    }

    override fun syncIconState() {
        val selected = getCurrentIcon()
        val enabledVariants = AppIconVariant.entries.filter { variant ->
            when (
                context.packageManager.getComponentEnabledSetting(componentNameFor(variant))
            ) {
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED -> true
                PackageManager.COMPONENT_ENABLED_STATE_DEFAULT -> variant == AppIconVariant.DEFAULT
                else -> false
            }
        }

        // Anything other than exactly the selected variant triggers a re-apply, e.g. none enabled,
        // or DEFAULT plus another.
        if (enabledVariants != listOf(selected)) {
            enableIconVariant(selected)
        }
    }

    private fun enableIconVariant(icon: AppIconVariant) {
        val packageManager = context.packageManager
        // The chosen alias is enabled before the others are disabled, so no step leaves every
        // variant off; DONT_KILL_APP keeps the process running.
        packageManager.setComponentEnabledSetting(
            componentNameFor(icon),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )

        AppIconVariant.entries.filter { it != icon }.forEach { variant ->
            packageManager.setComponentEnabledSetting(
                componentNameFor(variant),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )
        }

        val enabledState = context.packageManager.getComponentEnabledSetting(componentNameFor(icon))
        // A manifest-default state counts as enabled only for DEFAULT; a false result makes check
        // throw IllegalStateException, which setIcon turns into a rollback.
        val enabled = when (enabledState) {
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED -> true
            PackageManager.COMPONENT_ENABLED_STATE_DEFAULT -> icon == AppIconVariant.DEFAULT
            else -> false
        }
        check(enabled) { "Failed to enable app icon ${icon.name}" }
    }

    private fun componentNameFor(icon: AppIconVariant): ComponentName = ComponentName(
        context.packageName,
        "com.jalronex.application.ui.auth.welcome.AuthWelcomeActivity${icon.aliasSuffix}"
    )

}
