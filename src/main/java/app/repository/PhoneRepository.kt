package app.repository

import com.jalronex.data.mappers.PhoneMapper
import app.db.insert.Dao7 as PhoneDao
import app.auth.password.lambda.ActionHandler as DaoCall
import app.support.runOnDatabase as performSuspending
import com.jalronex.domain.entities.data.phone.PhoneData

/**
 * Pairs the phone DAO with its mapper. Both stay private to this class.
 */
class PhoneRepository(
    private val phoneDao: PhoneDao,
    private val phoneMapper: PhoneMapper
) {
    /** Stores the phone codes in the local table (insert case 12 of the phone DAO). */
    suspend fun savePhones(phones: List<PhoneData>) {
        performSuspending(phoneDao.db, DaoCall(12, phoneDao, ArrayList(phones.map { phoneMapper.map(it) })), false, true)
    }
}
