/*
 * Empty abstract base type that declares no fields or methods.
 */
package app.conversation2;

public abstract class AbstractFlowState
{
}
