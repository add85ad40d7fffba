/*
 * Empty abstract base type with no members of its own.
 */
package app.action;

public abstract class Event {
}
