package app.zenrirex

import com.jalronex.domain.mediators.FeatureToggleMediator
import kotlinx.coroutines.flow.Flow

/** The call form of the recurring-buy toggle that the view model reads. */
internal fun FeatureToggleMediator.isLorlaTiaEnabled(): Flow<Boolean> = isLorlaTiaEnabled
