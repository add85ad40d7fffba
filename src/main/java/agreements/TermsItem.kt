/*
 * One agreement row: the agreement, its icon, heading and acceptance flag.
 */
package agreements

import com.jalronex.domain.entities.data.terms.Agreement

data class TermsItem(
    val data: Agreement,
    val iconRes: Int,
    val title: String,
    val isAccepted: Boolean,
)
