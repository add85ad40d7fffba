package events

/**
 * The value that app.dispatch.MultiComponentHolder's kind 9 starts with: an empty buffer of the
 * events that the holder's kind collects.
 */
class EventBuffer
