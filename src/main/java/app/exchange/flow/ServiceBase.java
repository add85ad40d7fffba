/*
 * Abstract base class with no members, fields or behaviour of its own.
 */
package app.exchange.flow;

public abstract class ServiceBase {
}
