/*
 * Single shared JsonSourceUtils instance without fields or methods of its own.
 */
package app.conversation2;

import app.support.JsonSourceUtils;

public final class ObjectFlowD extends JsonSourceUtils
{
    public static final ObjectFlowD INSTANCE = new ObjectFlowD();
}
