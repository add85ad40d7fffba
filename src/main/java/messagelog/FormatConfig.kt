/*
 * Copies the builder's callbacks, URI handlers and failure state into read-only properties when it
 * is constructed. Later reassignments of the builder's fields do not reach an existing instance.
 */
package messagelog

import messaging.internal.UriHandler
import messaging.internal.WebViewUriHandler

public class FormatConfig(
    builder: MessageLogRenderingBuilder,
) {
    public val onStart: Any.() -> Unit = builder.a
    public val onEnd: Any.() -> Unit = builder.b
    public val validator: UriHandler = builder.c
    public val schema: WebViewUriHandler = builder.d
    /**
     * The builder letters are not in order: onFinish reads f while onStep reads e, so check the
     * letter when adding or moving a property.
     */
    public val onFinish: Any.() -> Unit = builder.f
    public val onStep: Any.(Any?) -> Unit = builder.e
    public val onError: (Throwable) -> Unit = builder.g
    public val onPair: Any.(Any?) -> Unit = builder.i
    public val onItem: Any.() -> Unit = builder.l
    public val onEmpty: () -> Unit = builder.j
    public val onClose: () -> Unit = builder.k
    public val onMerge: (Any?, Any?) -> Any? = builder.m
    public val onReset: Any.() -> Unit = builder.n
    public val onCancel: Any.() -> Unit = builder.o
    /**
     * The failure state comes from builder.h, which sits between the callbacks rather than at the
     * end.
     */
    public val failure: MessageLogState = builder.h
}
