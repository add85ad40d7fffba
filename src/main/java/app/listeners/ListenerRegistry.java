/*
 * Single-method contract for registering a Function1 callback as a listener.
 */
package app.listeners;

import kotlin.jvm.functions.Function1;

public interface ListenerRegistry
{
	void addListener(Function1 listener);
}
