/*
 * Suspend lambda that combines history data, a list and a second list into one TradingScreenData.
 * The history and the first list form its ChartData, and the second list is passed beside the
 * chart. invoke builds a new arity-4 instance per call, fills L$0 to L$2 from its arguments and
 * runs the body straight away; the body never suspends.
 */
package app.flow5;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.jalronex.domain.entities.data.chart.ChartData;
import com.jalronex.domain.entities.data.history.HistoryData;
import com.jalronex.domain.entities.screens.transaction.TradingScreenData;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class TradingScreenSuspend extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public HistoryData L$0;
    public List L$1;
    public List L$2;

    @Override
    public final Object invoke(Object history, Object candles, Object trades, Object $completion) {
        TradingScreenSuspend tradingScreenSuspend = new TradingScreenSuspend(4, (kotlin.coroutines.Continuation) $completion);
        // Arguments are cast on entry, so a value of the wrong type fails with ClassCastException
        // before the body runs.
        tradingScreenSuspend.L$0 = (HistoryData) history;
        tradingScreenSuspend.L$1 = (List) candles;
        tradingScreenSuspend.L$2 = (List) trades;
        return tradingScreenSuspend.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure; invoke passes Unit, so direct calls go on to build
        // the result.
        ResultKt.throwOnFailure($result);
        return new TradingScreenData(new ChartData(this.L$0, this.L$1), this.L$2);
    }

    public TradingScreenSuspend(int i, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
    }
}
