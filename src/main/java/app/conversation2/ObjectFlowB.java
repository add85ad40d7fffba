/*
 * Stateless singleton with no members besides its shared INSTANCE.
 */
package app.conversation2;

public final class ObjectFlowB
{
    public static final ObjectFlowB INSTANCE = new ObjectFlowB();
}
