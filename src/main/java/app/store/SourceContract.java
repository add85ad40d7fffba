package app.store;

import app.analytics.AnalyticsTracker;
import app.storage.CacheStore;
import com.jalronex.domain.entities.data.currency.Currency;
import com.jalronex.domain.entities.data.rate.ExchangeRateData;
import com.jalronex.domain.mediators.AuthMediator;
import com.jalronex.domain.mediators.ChallengeMediator;
import kotlinx.coroutines.flow.Flow;

/**
 * Joins AnalyticsTracker and CacheStore into one type, with what the sell review screen asks of it
 * (its rate, the location check and the sell order; the suspending calls in SourceContractCalls.kt).
 */
public interface SourceContract extends AnalyticsTracker, CacheStore {

    /** The rate of [from] in the fiat [to], as it changes. */
    Flow<ExchangeRateData> observeSellRate(Currency from, Currency.Fiat to);

    /** The mediator that runs the location check. */
    AuthMediator geofencingMediator();

    /** The mediator that places the sell order (the user acquisition flow). */
    ChallengeMediator acquisitionMediator();
}
