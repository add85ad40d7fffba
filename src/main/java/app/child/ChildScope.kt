package app.child

/**
 * The scope that lifecycle.ParentAttachHandler hands out for its auth screen: a new one for each
 * build of the level, with nothing attached to it.
 */
class ChildScope
