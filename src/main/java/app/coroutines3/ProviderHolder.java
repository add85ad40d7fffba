/*
 * Holds one static AmountUiModel, made at class load by ProviderFactory.create from
 * BackAction.defaultValue.
 */
package app.coroutines3;

import app.support.ProviderFactory;

import model.AmountUiModel;

public abstract class ProviderHolder {
    public static final AmountUiModel amount = ProviderFactory.create(BackAction.defaultValue);
}
