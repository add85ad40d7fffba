/*
 * Pairs a profile-info DAO with its mapper; the class declares no methods.
 */
package app.repository

import com.jalronex.data.mappers.ProfileInfoMapper
import app.db.insert.Dao8 as ProfileInfoDao

class ProfileInfoRepository(
    private val profileInfoDao: ProfileInfoDao,
    private val profileInfoMapper: ProfileInfoMapper
)
