package app.rates2

import app.repository.SessionStorage
import repositories.ValidationRepository

/**
 * The address validation repository (ServiceFactory case 2); the validation mediator calls its
 * [remoteDataSource] directly.
 */
class SessionRepository(val remoteDataSource: SessionStorage) : ValidationRepository
