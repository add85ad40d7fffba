/*
 * Member-free singleton of JsonSourceUtils, always used through INSTANCE.
 */
package app.conversation2;

import app.support.JsonSourceUtils;

public final class ObjectFlowC extends JsonSourceUtils
{
    public static final ObjectFlowC INSTANCE = new ObjectFlowC();
}
