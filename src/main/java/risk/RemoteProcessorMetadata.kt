package risk

/**
 * The metadata that the graph's builder keeps as its value for kind 4 (MultiComponentHolder's
 * two-argument constructor). No caller reads a member of it.
 */
interface RemoteProcessorMetadata
