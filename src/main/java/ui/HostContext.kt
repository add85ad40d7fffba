package ui

/**
 * The host that the graph's builder keeps as its value for kind 17 (MultiComponentHolder's
 * one-argument constructor). No caller reads a member of it.
 */
interface HostContext
