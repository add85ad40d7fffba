/*
 * Coroutine scope that can also be closed to release what it holds.
 */
package Tn;

import kotlinx.coroutines.CoroutineScope;

import java.io.Closeable;

public interface c_2 extends CoroutineScope, Closeable {
}
