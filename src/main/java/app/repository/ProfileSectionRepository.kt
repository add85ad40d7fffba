/*
 * Holds the profile section DAO and profile mapper for the local section data source, and declares
 * no methods.
 */
package app.repository

import app.db.insert.Dao9 as ProfileSectionDao
import com.jalronex.data.mappers.ProfileMapper
import marks.ProfileSectionLocalDataSource

class ProfileSectionRepository constructor(
    val profileSectionDao: ProfileSectionDao,
    val profileMapper: ProfileMapper,
): ProfileSectionLocalDataSource {
}
