/*
 * Holds one shared Object, created at class load, for use as a lock; the class has no other state.
 */
package app.concurrent2;

public abstract class LockHolder {
    public static final Object lock = new Object();
}
