/*
 * Builds activity helpers on demand by kind: kind 0 gives a SnackbarHelper for the activity, and
 * any other kind gives a LogDetailsSource.
 */
package app.ui.fragments;

import app.holder.LogDetailsSource;
import app.ui2.SnackbarHelper;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class FactoryProvider implements Function0 {
    public final int kind;
    public final BaseBindingActivity activity;

    public FactoryProvider(BaseBindingActivity baseBindingActivity, int index) {
        this.kind = index;
        this.activity = baseBindingActivity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new SnackbarHelper(this.activity);
            default:
                // The activity's notifier must be a Lazy yielding a SnackbarHelper; getValue
                // forces it, and any other type fails the casts.
                return new LogDetailsSource((SnackbarHelper) ((Lazy) this.activity.notifier).getValue());
        }
    }
}
