/*
 * Provides one shared ObjectFallbackSerializer, created at class load and built on
 * ProtoExtensions.
 */
package app.conversation.model;

import app.support2.ProtoExtensions;

public final class ObjectFallbackSerializer extends ProtoExtensions {

    public static final ObjectFallbackSerializer instance = new ObjectFallbackSerializer();

}
