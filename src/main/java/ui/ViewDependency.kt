package ui

/** The view half of a held dependency pair (result.CombinedResult). */
interface ViewDependency
