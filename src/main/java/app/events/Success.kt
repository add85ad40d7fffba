/*
 * General success result mode for any currency, with supplied title and description.
 */
package app.events

import com.jalronex.domain.entities.data.currency.Currency

data class Success(
    val currency: Currency,
    val title: String,
    val description: String
) : ResultMode
