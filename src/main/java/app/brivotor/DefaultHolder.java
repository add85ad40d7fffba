/*
 * Offers one shared instance, created eagerly at class load.
 */
package app.brivotor;

public final class DefaultHolder {

    public final static DefaultHolder INSTANCE = new DefaultHolder();

}
