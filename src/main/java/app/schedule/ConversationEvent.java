/*
 * Abstract base with no members; EventCollector casts the event it collects to this type.
 */
package app.schedule;

public abstract class ConversationEvent {}
