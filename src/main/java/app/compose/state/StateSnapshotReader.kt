package app.compose.state

/** The list-state reader the snapshot flows read (kind 0: the first visible item; else: whether the list is at its top). */
typealias StateSnapshotReader = StateCheck
