/*
 * ClassRef subclass that only passes its Class to the superclass and defines DEFAULT_PRIORITY as
 * 0.
 */
package app.net.ssl;

@SuppressWarnings("WeakerAccess")
public final class SocketClassLoader extends ClassRef
{
	public static final int DEFAULT_PRIORITY = 0;


	public SocketClassLoader(final Class clazz)
	{
		super(clazz);
	}
}
