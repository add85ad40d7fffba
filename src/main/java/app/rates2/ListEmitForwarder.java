/*
 * Collector that forwards each emitted List into the flow of the EventStateHolder held in
 * CurrencyRepository.currencyCache.
 */
package app.rates2;

import kotlinx.coroutines.flow.FlowCollector;
import app.state4.EventStateHolder;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ListEmitForwarder implements FlowCollector {
    public final CurrencyRepository holder;

    public ListEmitForwarder(CurrencyRepository currencyRepository) {
        this.holder = currencyRepository;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // obj must be a List and currencyCache an EventStateHolder, or a ClassCastException is
        // thrown.
        Object e = ((EventStateHolder) this.holder.currencyCache).flow.emit((List) obj, continuation);
        // The suspension marker is passed back as is, so the caller suspends too; any other
        // outcome, such as an emit that finishes at once, is reported as Unit.
        return e == CoroutineSingletons.COROUTINE_SUSPENDED ? e : Unit.INSTANCE;
    }
}
