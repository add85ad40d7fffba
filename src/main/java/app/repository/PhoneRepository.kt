package app.repository

import com.jalronex.data.mappers.PhoneMapper
import app.db.insert.Dao7 as PhoneDao

/**
 * Pairs the phone DAO with its mapper. Both stay private to this class.
 */
class PhoneRepository(
    private val phoneDao: PhoneDao,
    private val phoneMapper: PhoneMapper
)
