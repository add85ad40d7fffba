/*
 * Terms event that carries already loaded staking confirmation data.
 */
package app.staking.confirm

import com.jalronex.domain.entities.data.staking.StakingConfirmData

data class DataEvent(val data: StakingConfirmData) : TermsEvent
