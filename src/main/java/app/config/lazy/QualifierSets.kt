@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package app.config.lazy

import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.Qualifier

/**
 * The qualifier sets of the SDK string table's language-only entries (StringResourceFactory's "ar"
 * entries): compose-resources' LanguageQualifier alone.
 */
internal object QualifierSets {
    fun setOf(language: String): Set<Qualifier> = kotlin.collections.setOf(LanguageQualifier(language))
}
