/*
 * Single-method contract that turns an HttpRequestBuilder and a continuation into an Object
 * result.
 */
package app.http.client;

import app.coroutines.impl.ContinuationImpl;
import app.request.HttpRequestBuilder;

public interface RequestHandler {

    Object handle(HttpRequestBuilder builder, ContinuationImpl continuation);

}
