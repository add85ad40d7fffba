// Stand-in for play-services-wallet's ButtonOptions (com.google.android.gms.wallet is not served
// here): the look of a Google Pay button. Only the members the app calls, under the names it calls.
package com.google.android.gms.wallet.button;

public final class ButtonOptions {
    /** Button type (book, buy, pay…); 1 is the plain button. */
    public int a;
    /** Button theme: 1 dark, 2 light. */
    public int b;
    /** Corner radius in pixels. */
    public int c;
    /** The allowed payment methods, as the JSON array the wallet API takes. */
    public String d;

    /** A builder holding a fresh set of options. */
    public static Builder b() {
        return new Builder();
    }

    /** Builds ButtonOptions: the caller fills in the fields of {@link #options}. */
    public static final class Builder {
        public final ButtonOptions options = new ButtonOptions();
    }
}
