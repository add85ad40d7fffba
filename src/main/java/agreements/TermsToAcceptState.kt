/*
 * Screen state holding agreement rows split into updated and new lists.
 */
package agreements

import app.state.BaseState

data class TermsToAcceptState(
    val updatedList: List<TermsItem>,
    val newList: List<TermsItem>,
) : BaseState()
