/*
 * Suspension state for ButtonClickListenerFactory.handle; its fields keep the locals that must
 * survive a suspension point, and resuming re-enters handle with this object.
 */
package app.action;

import app.conversation5.CameraConfig;
import app.coroutineimpl.ContinuationImpl;

public final class ButtonClickListenerFactoryContinuation extends ContinuationImpl {
  public com.google.firebase.messaging.t_2 state;

  public String idA;

  public String idB;

  public String idC;

  public String idD;

  public Object valueV;

  public ButtonClickListenerFactory outerFactory;

  public CameraConfig config;

  public Object second;

  public Object third;

  public Object lastResult;

  public int offset;

  public final ButtonClickListenerFactory factory;

  public ButtonClickListenerFactoryContinuation(ButtonClickListenerFactory factory, ContinuationImpl continuation) {
    super(continuation);
    this.factory = factory;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.lastResult = result;
    // Setting the sign bit of offset marks this object as a resume in progress, following the
    // Kotlin continuation convention; lastResult holds the value the suspended call produced.
    this.offset |= Integer.MIN_VALUE;
    return this.factory.handle(null, this);
  }
}
