/*
 * Abstract base that holds one public, final name, set once in the constructor.
 */
package app.events.base;

@SuppressWarnings({"WeakerAccess", "unused"})
public abstract class NamedEntry
{
	public final String name;


	public NamedEntry(String name)
	{
		this.name = name;
	}
}
