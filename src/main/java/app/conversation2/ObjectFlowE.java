/*
 * One shared, stateless JsonSourceUtils subclass instance exposed as INSTANCE.
 */
package app.conversation2;

import app.support.JsonSourceUtils;

public final class ObjectFlowE extends JsonSourceUtils
{
    public static final ObjectFlowE INSTANCE = new ObjectFlowE();
}
