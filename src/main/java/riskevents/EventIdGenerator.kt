package riskevents

/**
 * The event id source handed with [risk.RemoteProcessorMetadata] to the graph's builder (kind 4).
 * No caller reads a member of it.
 */
interface EventIdGenerator
