/*
 * Runnable that marks its LongPressTouchListener as pressed, then calls the listener's
 * onActionDown with the captured float, boxed. The flag is set first, so the callback already sees
 * pressed as true.
 */
package app.ui.label;

public final class DeferredInvoke implements Runnable {
    public final LongPressTouchListener this$0;
    public final float value;

    public DeferredInvoke(LongPressTouchListener longPressTouchListener, float value) {
        this.this$0 = longPressTouchListener;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.this$0.pressed = true;
        this.this$0.onActionDown.invoke(Float.valueOf(this.value));
    }
}
