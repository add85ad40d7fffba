/*
 * Read-only HttpRequest snapshot made from an HttpRequestBuilder: url and headers are built once
 * at construction, while method and attributes are the builder's own objects. No call backs it, so
 * asking for the coroutine context throws.
 */
package app.http.client;

import app.collections.Attributes;
import app.request.HttpRequest;
import app.request.HttpRequestBuilder;
import io.HeaderValues;
import io.HeadersSource;
import io.OutgoingContent;
import io.RequestUrl;
import kotlin.coroutines.CoroutineContext;

// Request data wrapper
public final class RequestDataWrapper implements HttpRequest {
    public final RequestUrl method;
    public final OutgoingContent url;
    public final Attributes attributes;
    public final HeadersSource headers;
    public RequestDataWrapper(HttpRequestBuilder builder) {
        method = builder.method;
        url = builder.url.build();
        // This is the same Attributes object as the builder's, so later writes through either are
        // visible in both.
        attributes = builder.attributes;
        headers = builder.headers.build();
    }

    @Override
    public HeaderValues getHeaders() {
        return headers;
    }

    @Override
    public Attributes getAttributes() {
        return attributes;
    }

    @Override
    public RequestUrl getMethod() {
        return method;
    }

    @Override
    public OutgoingContent getUrl() {
        return url;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        throw new IllegalStateException("Call is not initialized");
    }
}
