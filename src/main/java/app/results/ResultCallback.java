/*
 * Callback that receives an HttpClient together with a SuspendLambda result.
 */
package app.results;

import app.flow.state.HttpClient;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public interface ResultCallback {
   void onResult(HttpClient client, SuspendLambda result);
}
