/*
 * Builds one of three flows from a CardFormState when invoked as a Function0, with kind choosing
 * which. Kind 0 combines the five card-entry state flows through a CombineTransform. Kind 1 merges
 * the current country flow with billing, a BooleanFlow over remember, and save. Any other kind
 * merges the country flow with submit. Each invoke creates a new flow object and reads
 * countryFlow's value at that moment.
 */
package flow.builder;

import combine.CombineTransform;
import flow.BooleanFlow;
import flow.CombinedFlowResult;
import flow.Flow2;
import flow.MutableStateFlow;
import merge.MergeFlow;

import kotlin.jvm.functions.Function0;

public final class FlowSupplier implements Function0 {
    // Selects which flow invoke() builds
    public final int kind;
    public final CardFormState cardFormState;

    public FlowSupplier(CardFormState cardFormState, int i) {
        this.kind = i;
        this.cardFormState = cardFormState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        CardFormState cardFormState = this.cardFormState;
        switch (i) {
            case 0:
                MutableStateFlow mutableStateFlow = cardFormState.numberFlow;
                MutableStateFlow mutableStateFlow2 = cardFormState.expiryFlow;
                MutableStateFlow mutableStateFlow3 = cardFormState.cvcFlow;
                MutableStateFlow mutableStateFlow4 = cardFormState.nameFlow;
                MutableStateFlow mutableStateFlow5 = cardFormState.postalFlow;
                CombineTransform combineTransform = new CombineTransform(cardFormState, null);
                // The array order is number, expiry, cvc, name, postal. The transform is given
                // cardFormState and null.
                Flow2[] flow2Arr0 = {mutableStateFlow, mutableStateFlow2, mutableStateFlow3, mutableStateFlow4, mutableStateFlow5};
                return new CombinedFlowResult(flow2Arr0, combineTransform);
            case 1:
                // countryFlow holds a flow as its value. The one current at this call is captured,
                // so a later change to countryFlow does not reach this merge.
                Flow2 flow2 = (Flow2) cardFormState.countryFlow.getValue();
                MutableStateFlow mutableStateFlow6 = cardFormState.billingFlow;
                MutableStateFlow mutableStateFlow7 = cardFormState.rememberFlow;
                // rememberFlow does not join directly; it is wrapped in a BooleanFlow first.
                Flow2[] flow2Arr = {flow2, mutableStateFlow6, new BooleanFlow(mutableStateFlow7, 14), cardFormState.saveFlow};
                MergeFlow mergeFlow = new MergeFlow(flow2Arr, 2);
                return mergeFlow;
            // Only 0 and 1 are named; every other value, for example 5, lands here.
            default:
                Flow2[] flow2Arr2 = {(Flow2) cardFormState.countryFlow.getValue(), cardFormState.submitFlow};
                MergeFlow mergeFlow2 = new MergeFlow(flow2Arr2, 1);
                return mergeFlow2;
        }
    }
}
