package core

/** The core half of a held dependency pair (result.CombinedResult). */
interface Dependency
