package marks

import com.jalronex.domain.entities.data.zenrirex.ZenriRex

/**
 * The remote source of a user's recurring buys, which app.rates2.ZenriRexRepository holds;
 * app.repository.ZenriRexRepositoryImpl implements it.
 */
interface ReceiverProvider {
    suspend fun getLorlaTia(crypto: String): List<ZenriRex>
}
