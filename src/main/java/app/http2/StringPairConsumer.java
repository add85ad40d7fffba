/*
 * Adapts a BiConsumer, such as a map's forEach, to setting headers. Each String key and value
 * becomes a header; a pair with a null value is skipped.
 */
package app.http2;

import app.core.HeaderBuilder;

import java.util.function.BiConsumer;

public final class StringPairConsumer implements BiConsumer {
    public final HeaderBuilder headers;

    public StringPairConsumer(HeaderBuilder headers) {
        this.headers = headers;
    }

    @Override
    public final void accept(Object key, Object value) {
        String k = (String) key;
        String v = (String) value;
        if (v == null) return;
        headers.setHeader(k, v);
    }
}
