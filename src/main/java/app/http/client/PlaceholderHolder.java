/*
 * Declares an empty final class that holds no fields or behaviour.
 */
package app.http.client;

public final class PlaceholderHolder {}
