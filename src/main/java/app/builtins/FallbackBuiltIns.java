/*
 * Creates one shared BuiltInBase under the label "FallbackBuiltIns" when the class loads; its
 * access checker is always AccessLevels.DEFAULT.
 */
package app.builtins;

import builtins.BuiltInBase;
import catalog.AccessChecker;
import catalog.AccessLevels;
import labels.Label;

public final class FallbackBuiltIns extends BuiltInBase
{
	public static final FallbackBuiltIns INSTANCE;

	public FallbackBuiltIns(final Label label)
	{
		super(label);
	}


	@Override
	public final AccessChecker getAccessChecker()
	{
		return AccessLevels.DEFAULT;
	}

	static
	{
		final Label label = new Label("FallbackBuiltIns");
		final FallbackBuiltIns builtInInstance = new FallbackBuiltIns(label);
		// initialize() runs before INSTANCE is assigned, so code reading INSTANCE gets the
		// initialized object.
		builtInInstance.initialize();
		INSTANCE = builtInInstance;
	}
}
