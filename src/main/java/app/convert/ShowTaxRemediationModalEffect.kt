/*
 * Effect carrying the tax remediation modal's name, deadline text and language.
 */
package app.convert

import com.jalronex.domain.enums.Language

data class ShowTaxRemediationModalEffect(
    val firstName: String,
    val deadlineText: String,
    val language: Language,
) : Effect
