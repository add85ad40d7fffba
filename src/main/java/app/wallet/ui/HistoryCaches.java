/*
 * Builds two composable lambdas once, when the class loads, each under its own fixed key.
 * periodStateCache wraps the shared HistoryPeriodContent.periodStateContent function, and
 * dataCache wraps a new WalletNoticeContent created with argument 18.
 */
package app.wallet.ui;

import kotlin.jvm.functions.Function3;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class HistoryCaches {

    public static final ComposableLambda periodStateCache;
    public static final ComposableLambda dataCache;

    static {
        Function3 periodStateContent = HistoryPeriodContent.periodStateContent;
        periodStateCache = ComposableLambdaKt.composableLambdaInstance(-1340020898, false, periodStateContent);
        WalletNoticeContent dataContent = new WalletNoticeContent(18);
        dataCache = ComposableLambdaKt.composableLambdaInstance(-1888338184, false, dataContent);
    }
}
