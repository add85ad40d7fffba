/*
 * Empty abstract base type; SessionSnapshot.getStatus returns an instance of it.
 */
package app.action;

public abstract class AccessLevel {
}
