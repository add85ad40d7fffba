package app.rates2

import app.auth.password.lambda.ActionHandler
import app.repository.ProfileSectionRepository as ProfileSectionLocalDataSourceImpl
import app.support.runOnDatabase
import com.jalronex.domain.entities.data.profile.ProfileData
import com.jalronex.domain.entities.database.profile.DbProfileSectionData
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ProfileSectionsSaveContinuation(val owner: ProfileRepositoryImpl, val data: ProfileData) : suspend (CoroutineScope) -> Unit {

    suspend fun invoke() {
        // Requires the concrete local data source; any other type throws ClassCastException.
        val localDataSource = owner.profileSectionLocalDataSource as ProfileSectionLocalDataSourceImpl
        // Mapping runs outside the transaction, so a mapper exception leaves the database
        // untouched.
        val sections: List<DbProfileSectionData> = localDataSource.profileMapper.map(data)
        val dao = localDataSource.profileSectionDao
        // Inserts the mapped sections inside a write transaction
        runOnDatabase(dao.db, ActionHandler(14, dao, sections), false, true)
    }

    /** The form [ProfileDataCollector] launches: launch runs the save as a block with its own completion, so [completion] (null there) is not kept. */
    constructor(owner: ProfileRepositoryImpl, data: ProfileData, completion: Continuation<Unit>?) : this(owner, data)

    override suspend fun invoke(scope: CoroutineScope) = invoke()
}
