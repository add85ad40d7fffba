package app.action

/** The access level before a user logs in, declared as AppAccess. */
internal typealias GuestAccessLevel = AppAccess

/** The access level of a logged-in user, declared as UserAccess. */
typealias UserAccessLevel = UserAccess
