/*
 * Turns each upstream value into a typed result and emits it downstream, with the parse chosen by
 * the integer changeType fixed at construction. Parsing uses the repository's shared gson. Cases
 * 1, 4, 6 and 7 then pass the parsed object through the repository's rateMapper, profileMapper or
 * walletsMapper. Every case emits exactly one value per incoming value.
 */
package app.repository

import com.jalronex.domain.entities.data.history.HistoryData
import com.jalronex.domain.entities.network.crypto.currency.NwCryptoCurrencyData
import com.jalronex.domain.entities.network.crypto.currency.NwCryptoCurrencyResponse
import com.jalronex.domain.entities.network.profile.NwProfileResponse
import com.jalronex.domain.entities.network.profile.ProfileInfoResponse
import com.jalronex.domain.entities.network.rate.NwRateData
import com.jalronex.domain.entities.network.wallet.NwTotalBalancesData
import com.jalronex.domain.entities.network.wallet.NwWalletData
import com.jalronex.domain.entities.network.wallet.NwWalletsResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Parses each incoming value according to [changeType] and emits the result downstream.
 */
class ResponseMappingCollector(
    val downstream: FlowCollector<Any?>,
    val repository: RateRepositoryImpl2,
    val changeType: Int,
) : FlowCollector<Any?> {
    /**
     * Values 0 through 7 each select a target type; any other changeType, negative ones included,
     * falls through to the wallet-UUID parse at the end.
     */
    override suspend fun emit(value: Any?) {
        when (changeType) {
            // Emits the list converted by NwCryptoCurrencyData's companion rather than the
            // response object itself.
            0 -> {
                val json = value as String?
                downstream.emit(
                    NwCryptoCurrencyData.Companion.toCryptoCurrencyDataList(
                        repository.gson.fromJson(NwCryptoCurrencyResponse::class.java, json)
                            .list
                    )
                )
            }
            1 -> {
                val json = value as String?
                val data = repository.gson.fromJson(NwRateData::class.java, json)
                // The !! means a null parse result, as Gson returns for null JSON text, throws
                // NullPointerException before anything is emitted.
                downstream.emit(
                    repository.rateMapper
                        .map(data!!)
                )
            }
            2 -> {
                val json = value as String?
                downstream.emit(
                    repository.gson.fromJson(HistoryData::class.java, json)
                )
            }
            3 -> {
                val json = value as String?
                downstream.emit(
                    repository.gson.fromJson(NwProfileResponse::class.java, json)
                )
            }
            4 -> {
                // Unlike the other cases, this one takes an already parsed NwProfileResponse, the
                // type case 3 emits, instead of JSON, and maps each entry of sectionList
                // separately.
                downstream.emit(
                    (value as NwProfileResponse).sectionList
                        .map { section -> repository.profileMapper.map(section) })
            }
            5 -> {
                val json = value as String?
                downstream.emit(
                    repository.gson.fromJson(ProfileInfoResponse::class.java, json)
                )
            }
            6 -> {
                // The cast here is to non-null String, so a null value throws at the cast, whereas
                // the other JSON cases hand null on to Gson.
                val json = value as String
                val data = repository.gson.fromJson(NwTotalBalancesData::class.java, json)
                downstream.emit(
                    repository.walletsMapper
                        .map(data!!)
                )
            }
            7 -> {
                val json = value as String?
                val data = repository.gson.fromJson(NwWalletData::class.java, json)
                // Same shape as case 6, but the text is parsed as NwWalletData, so
                // walletsMapper.map receives a different argument type.
                downstream.emit(
                    repository.walletsMapper
                        .map(data!!)
                )
            }
            else -> {
                // Only the walletUuids of the parsed NwWalletsResponse go downstream.
                val json = value as String?
                downstream.emit(
                    repository.gson.fromJson(NwWalletsResponse::class.java, json).walletUuids
                )
            }
        }
    }
}

/** The collector's form of Gson's fromJson: the target class first, then the JSON text. */
private fun <T> com.google.gson.Gson.fromJson(type: Class<T>, json: String?): T = fromJson(json, type)
