/*
 * Callback with one method that receives one untyped result object.
 */
package app.http2;

public interface ResultCallback {
    void onResult(Object obj);
}
