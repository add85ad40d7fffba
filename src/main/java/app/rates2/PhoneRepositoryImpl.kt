package app.rates2

import app.holder.TaggedHolder
import app.repository.MetaRepository
import app.repository.PhoneRepository
import app.state4.NullableStateHolderB
import com.jalronex.domain.entities.data.phone.PhoneData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import marks.ItemModel
import pelvaVex.StartOnceFlow

/**
 * The countries' phone codes: loaded from the meta service when first observed, kept in
 * [phonesCache] and saved to the local table.
 */
class PhoneRepositoryImpl(
    val metaRemoteDataSource: ItemModel,
    val phoneLocalDataSource: PhoneRepository,
    val phonesCache: NullableStateHolderB,
) : TaggedHolder(17) {

    @Suppress("UNCHECKED_CAST")
    val phones: Flow<List<PhoneData>> = StartOnceFlow(
        (phonesCache.state as Flow<List<PhoneData>?>).filterNotNull(),
        scope,
        { fetchAndSavePhones() },
    )

    /** Fetches the phone codes, saves them and publishes them to the cache. */
    suspend fun fetchAndSavePhones(): List<PhoneData> {
        val phones = (metaRemoteDataSource as MetaRepository).getPhones()
        phoneLocalDataSource.savePhones(phones)
        phonesCache.state.value = phones
        return phones
    }
}
