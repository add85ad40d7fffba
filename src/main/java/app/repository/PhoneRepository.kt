package app.repository

import com.jalronex.data.mappers.PhoneMapper
import db.PhoneDao

/**
 * Pairs the phone DAO with its mapper. Both stay private to this class.
 */
class PhoneRepository(
    private val phoneDao: PhoneDao,
    private val phoneMapper: PhoneMapper
)
