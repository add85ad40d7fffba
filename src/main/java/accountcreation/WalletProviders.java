/*
 * Holds four providers passed in at construction and exposes them as final public fields for other
 * code to read. Nothing in this class calls them.
 */
package accountcreation;

import app.di5.Provider2;

public final class WalletProviders {
    public final Provider2 firstProvider;
    public final Provider2 secondProvider;
    public final Provider2 thirdProvider;
    public final Provider2 fourthProvider;

    public WalletProviders(Provider2 firstProvider, Provider2 secondProvider, Provider2 thirdProvider, Provider2 fourthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }
}
