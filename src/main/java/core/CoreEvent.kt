package core

/** An event that a step sends up to its host. */
interface CoreEvent
