/*
 * Holds one shared Compose lambda, built once at class load, whose content comes from
 * WalletNoticeContent with argument 21.
 */
package app.actions3;

import app.wallet.ui.WalletNoticeContent;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ConfigHolder {
    public static final ComposableLambda defaultConfig = ComposableLambdaKt.composableLambdaInstance(-1832493017, false, new WalletNoticeContent(21));
}
