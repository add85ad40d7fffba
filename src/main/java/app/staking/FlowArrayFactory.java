/*
 * Supplies, on each invoke, a new empty array sized to the captured Flow array, with its element
 * type picked by variant. Every slot of the returned array is null.
 */
package app.staking;

import com.jalronex.domain.entities.data.exchange.TradingPairData;
import com.jalronex.domain.entities.data.rate.RateData;
import com.jalronex.domain.entities.data.wallet.RpWalletData;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class FlowArrayFactory
implements Function0 {
    // selects the element type of the created array
    public final int variant;
    public final Flow[] flows;

    public FlowArrayFactory(Flow[] flowArray, int variant) {
        this.variant = variant;
        this.flows = flowArray;
    }

    @Override
    public final Object invoke() {
        // Variants 1, 3 and 4 all give Boolean arrays; 0 gives List, 2 RateData, 5
        // TradingPairData. With three flows and variant 2 the result is a RateData array of length
        // 3.
        switch (this.variant) {
            case 5: {
                return new TradingPairData[this.flows.length];
            }
            case 4: {
                return new Boolean[this.flows.length];
            }
            case 3: {
                return new Boolean[this.flows.length];
            }
            case 2: {
                return new RateData[this.flows.length];
            }
            case 1: {
                return new Boolean[this.flows.length];
            }
            case 0: {
                return new List[this.flows.length];
            }
        }
        // Any variant outside 0 to 5, negative ones included, ends here with an RpWalletData
        // array.
        return new RpWalletData[this.flows.length];
    }
}
