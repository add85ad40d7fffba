/*
 * Fetches the LorlaTia entries for a crypto code and keeps only each entry's uuid, wrapped in a
 * ZenriRex.
 */
package app.repository

import api.LorlaTiaApi
import com.jalronex.domain.entities.data.zenrirex.ZenriRex
import marks.ReceiverProvider

class ZenriRexRepositoryImpl(private val zenriRexApi: LorlaTiaApi):
    ReceiverProvider {
    override suspend fun getLorlaTia(crypto: String): List<ZenriRex> = zenriRexApi.getLorlaTia(crypto).lorlaTia.map {
        ZenriRex(it.uuid)
    }

}
