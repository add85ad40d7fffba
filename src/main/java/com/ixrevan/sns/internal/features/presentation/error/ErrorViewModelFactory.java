/*
 * Builds the error screen view model from an ErrorModel read out of the construction arguments,
 * plus the locator's data, common and dynamic repositories. When no error model was passed, a
 * default one is used.
 */
package com.ixrevan.sns.internal.features.presentation.error;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import app.sdk.core.ServiceLocator;
import com.ixrevan.sns.internal.features.data.model.common.ErrorModel;

import org.jetbrains.annotations.NotNull;

public final class ErrorViewModelFactory extends AbstractSavedStateViewModelFactory {
    public final ServiceLocator serviceLocator;
    public final Bundle args;

    public ErrorViewModelFactory(SavedStateRegistryOwner owner, ServiceLocator serviceLocator, Bundle bundle) {
        super(owner, bundle);
        this.serviceLocator = serviceLocator;
        this.args = bundle;
    }

    @Override
    @NotNull
    public <T extends ViewModel> T create(@NotNull String str, @NotNull Class<T> cls, @NotNull SavedStateHandle handle) {
        ErrorModel errorModel;
        Bundle bundle = this.args;
        // Null arguments and a missing "arg_error" entry both end in the default model below.
        ErrorModel error = (bundle != null ? (ErrorModel) bundle.getParcelable("arg_error") : null);
        if (error == null) {
            // Mask 7 (binary 111) marks all three arguments as omitted, so each takes the model's
            // default rather than the nulls passed.
            errorModel = new ErrorModel.DefaultErrorModel(null, null, null, 7, null);
        } else {
            errorModel = error;
        }
        return (T) new ErrorViewModel(errorModel, this.serviceLocator.getDataRepository(), this.serviceLocator.getCommonRepository(), this.serviceLocator.getDynamicRepository());
    }
}
