/*
 * Row data for one language: its enum value, icon source, name string resource and selection flag.
 */
package app.settings.language

import app.support.StateScreenKt as ComposeIconSource
import com.jalronex.domain.enums.Language

data class SettingsLanguageItem(
    val language: Language,
    val iconSource: ComposeIconSource,
    val nameId: Int,
    val isSelected: Boolean,
)
