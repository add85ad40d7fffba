/*
 * Maintenance result mode with a nullable Long toMillis and a language.
 */
package app.events

import com.jalronex.domain.enums.Language

data class Maintenance(val toMillis: Long?, val language: Language) : ResultMode
