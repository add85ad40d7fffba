/*
 * A Compose content lambda that replays one ExchangeFormKt.ExchangeForm call. It captures the form
 * state, exchange type, a flag, the item list and eight callbacks. On each invoke it passes them
 * with the given Composer and a fixed changed value.
 */
package exchange2;

import com.jalronex.domain.enums.exchange.ExchangeType;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;


public final class ExchangeScreenContent implements Function2 {
    public final BuySellState state;
    public final ExchangeType exchangeType;
    public final boolean flag;
    public final List items;
    public final Function1 onFirstChange;
    public final Function1 onSecondChange;
    public final Function1 onThirdChange;
    public final Function1 onFourthChange;
    public final Function0 onFirstAction;
    public final Function1 onFifthChange;
    public final Function0 onSecondAction;
    public final Function0 onThirdAction;

    /**
     * Callbacks are stored under positional names that follow ExchangeForm's parameter order, not
     * their meaning.
     */
    public ExchangeScreenContent(BuySellState state, ExchangeType exchangeType, boolean flag, List items,
            Function1 onFirstChange, Function1 onSecondChange, Function1 onThirdChange, Function1 onFourthChange,
            Function0 onFirstAction, Function1 onFifthChange, Function0 onSecondAction, Function0 onThirdAction, int flags) {
        this.state = state;
        this.exchangeType = exchangeType;
        this.flag = flag;
        this.items = items;
        this.onFirstChange = onFirstChange;
        this.onSecondChange = onSecondChange;
        this.onThirdChange = onThirdChange;
        this.onFourthChange = onFourthChange;
        this.onFirstAction = onFirstAction;
        this.onFifthChange = onFifthChange;
        this.onSecondAction = onSecondAction;
        this.onThirdAction = onThirdAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The changed value is always updateChangedFlags(1), the same on every call, and obj2 is
        // never read.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // ExchangeForm takes the callbacks by position. Swapping two Function1 or Function0 fields
        // still compiles but wires the wrong handler.
        ExchangeFormKt.ExchangeForm(this.state, this.exchangeType, this.flag, this.items, this.onFirstChange, this.onSecondChange, this.onThirdChange, this.onFourthChange, this.onFirstAction, this.onFifthChange, this.onSecondAction, this.onThirdAction, composer, changed);
        return Unit.INSTANCE;
    }
}
