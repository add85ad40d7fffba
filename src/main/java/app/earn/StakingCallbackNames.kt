package app.earn

import com.jalronex.domain.entities.data.staking.Staking
import com.jalronex.domain.entities.data.staking.StakingOffer

// The names StakingCallbackAdapter reads its clicked row under.

/** The clicked row of the earn list. */
typealias CurrencyRepository = Item

/** An offer row. */
internal typealias OfferHolder = OfferItem

/** A staking row. */
internal typealias StakingHolder = StakingItem

/** The offer the row shows. */
internal val OfferItem.offer: StakingOffer get() = data

/** The staking the row shows. */
internal val StakingItem.staking: Staking get() = data
