package app.staking

import com.jalronex.domain.mediators.CurrencyMediator
import com.jalronex.domain.mediators.RateMediator

// The staking screens' base view model reads the default currency and the rates through its flow
// source; every staking use case (StakingUseCaseBase) is the flow source and holds both mediators.
val FlowSource.currencyMediator: CurrencyMediator get() = (this as StakingUseCaseBase).currencyMediator

val FlowSource.rateMediator: RateMediator get() = (this as StakingUseCaseBase).rateMediator
