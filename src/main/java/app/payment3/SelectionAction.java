/*
 * Zero-argument callback that sends one fixed event to a ZenriRexViewModel and returns Unit; kind
 * selects which event is sent.
 */
package app.payment3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectionAction implements Function0 {
    public final int kind;
    public final ZenriRexViewModel target;

    public SelectionAction(ZenriRexViewModel zenriRexViewModel, int i) {
        this.kind = i;
        this.target = zenriRexViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        ZenriRexViewModel zenriRexViewModel = this.target;
        // Kinds 0 and 2 send AsyncEvent.INSTANCE, while 1 and any other value, such as 5, fall
        // through to AppUserDtoCompanion.INSTANCE.
        switch (i) {
            case 0:
                zenriRexViewModel.onEvent(AsyncEvent.INSTANCE);
                break;
            case 1:
                zenriRexViewModel.onEvent(AppUserDtoCompanion.INSTANCE);
                break;
            case 2:
                zenriRexViewModel.onEvent(AsyncEvent.INSTANCE);
                break;
            default:
                zenriRexViewModel.onEvent(AppUserDtoCompanion.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
