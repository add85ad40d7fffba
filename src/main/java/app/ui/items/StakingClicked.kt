/*
 * UI event holding the tapped staking, which the fragment reports by its uuid.
 */
package app.ui.items

import com.jalronex.domain.entities.data.staking.Staking

data class StakingClicked(
    val data: Staking,
) : ListItemMarker
