/*
 * Deferred call that hands a stored int to a Function1 and always returns Unit. Depending on kind,
 * the int is either boxed as an Integer or wrapped in a QrShareEvent.
 */
package app.screen.bridge;

import app.bitmap.QrShareEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueDispatcher implements Function0 {
    public final Function1 block;
    public final int value;
    // 0 passes the raw value, anything else wraps it in a QrShareEvent
    public final int kind;

    public ValueDispatcher(int value, int kind, Function1 block) {
        this.kind = kind;
        this.block = block;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        Object unit;
        switch (this.kind) {
            case 0:
                // For example, with value 3, kind 0 calls block with Integer 3, while kind 1 calls
                // it with new QrShareEvent(3).
                Object boxedValue = Integer.valueOf(this.value);
                this.block.invoke(boxedValue);
                unit = Unit.INSTANCE;
                break;
            default:
                QrShareEvent qrShareEvent = new QrShareEvent(this.value);
                // block's own return value is discarded in both branches.
                this.block.invoke(qrShareEvent);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
