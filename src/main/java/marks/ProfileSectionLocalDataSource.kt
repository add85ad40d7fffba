package marks

/**
 * The profile sections stored in the database, which app.rates2.ProfileRepositoryImpl holds;
 * app.repository.ProfileSectionRepository implements it.
 */
interface ProfileSectionLocalDataSource
