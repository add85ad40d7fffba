/*
 * Presents a byte array as binary content with a fixed length and a content type, which becomes
 * ContentTypes.BINARY when null is passed.
 */
package app.http.client;

import app.content.BinaryContent;
import app.conversation.model.ContentType;
import io.ContentTypes;

public final class ByteArrayContent extends BinaryContent {
    public final Object body;
    public final ContentType contentType;
    public final long contentLength;

    public ByteArrayContent(ContentType contentType, Object body) {
        this.body = body;
        if (contentType == null) {
            contentType = ContentTypes.GENERIC;
            contentType = ContentTypes.BINARY;
        }
        this.contentType = contentType;
        // body must be a byte[]; any other object makes this cast throw ClassCastException during
        // construction.
        this.contentLength = ((byte[]) body).length;
    }

    @Override
    public Long getContentLength() {
        return this.contentLength;
    }

    @Override
    public ContentType getContentType() {
        return contentType;
    }

    @Override
    public byte[] bytes() {
        return (byte[]) this.body;
    }
}
