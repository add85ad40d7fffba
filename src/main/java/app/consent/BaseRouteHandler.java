/*
 * Empty abstract base for RouteHandler types, adding no members.
 */
package app.consent;

public abstract class BaseRouteHandler implements RouteHandler {
}
