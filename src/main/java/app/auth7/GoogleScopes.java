/*
 * Holds one shared ScopeOptions and, when the class loads, builds "profile" and "email" Scope
 * objects.
 */
package app.auth7;

import com.google.android.gms.common.api.Scope;

import options.ScopeOptions;

public abstract class GoogleScopes {
    public static final ScopeOptions scopeOptions = new ScopeOptions(4);

    static {
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
