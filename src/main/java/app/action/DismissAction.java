/*
 * Empty abstract SessionState2 subtype that adds no members of its own.
 */
package app.action;

public abstract class DismissAction extends SessionState2{
}
