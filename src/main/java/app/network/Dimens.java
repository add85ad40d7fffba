/*
 * Holds two shared SimpleObjectProvider constants, built with the arguments 16 and 17.
 */
package app.network;

import address.ui.SimpleObjectProvider;

public abstract class Dimens {
    public static final SimpleObjectProvider spacingSmall = new SimpleObjectProvider(16);
    public static final SimpleObjectProvider spacingLarge = new SimpleObjectProvider(17);
}
