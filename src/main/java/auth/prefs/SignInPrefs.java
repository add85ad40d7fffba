/*
 * Reads strings from the private shared-preferences file named for Google sign-in, and holds this
 * instance's lock around each read. A static lock and a static instance field are also declared.
 */
package auth.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

public final class SignInPrefs {
    public static final ReentrantLock instanceLock = new ReentrantLock();
    public static SignInPrefs instance;
    public final ReentrantLock lock;
    public final SharedPreferences prefs;

    public SignInPrefs(Context context) {
        this.lock = new ReentrantLock();
        this.prefs = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);

    }
    public final String readValue(String key) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            // The null default means an absent key returns null, not an empty string.
            return this.prefs.getString(key, null);
        } finally {
            reentrantLock.unlock();
        }
    }
}
