package app.rates2

import marks.DispatcherProvider
import app.domain.AuthSource
import app.storage.PreferenceStorage

/**
 * Declares no members of its own beyond the two constructor dependencies.
 */
class AuthRepository(
    private val authRemoteDataSource: DispatcherProvider,
    private val preferenceStorage: PreferenceStorage,
) : AuthSource
