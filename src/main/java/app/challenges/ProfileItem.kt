package app.challenges

/**
 * A row of the profile screen: the nickname field, a titled value, or the identity document's
 * status.
 */
abstract class ProfileItem
