package app.coordinator

/**
 * The dashboard's name for its interactor: the profile coordinator, whose mediators it reads under
 * their repository names (see ProfileCoordinator's dashboard accessors).
 */
typealias DefaultProfileCoordinator = app.profile2.ProfileCoordinator
