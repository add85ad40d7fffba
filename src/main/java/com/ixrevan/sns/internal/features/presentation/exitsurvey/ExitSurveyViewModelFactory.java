/*
 * Builds the exit survey view model from the SavedStateHandle, the common and dynamic
 * repositories, and an ExitSurveyUseCase given the whole locator.
 */
package com.ixrevan.sns.internal.features.presentation.exitsurvey;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import app.sdk.core.ServiceLocator;
import com.ixrevan.sns.internal.features.domain.ExitSurveyUseCase;

import org.jetbrains.annotations.NotNull;

public final class ExitSurveyViewModelFactory extends AbstractSavedStateViewModelFactory {
    public final ServiceLocator serviceLocator;
    public final Bundle args;

    public ExitSurveyViewModelFactory(SavedStateRegistryOwner owner, ServiceLocator serviceLocator, Bundle bundle) {
        super(owner, bundle);
        this.serviceLocator = serviceLocator;
        this.args = bundle;
    }

    @Override
    @NotNull
    public <T extends ViewModel> T create(@NotNull String str, @NotNull Class<T> cls, @NotNull SavedStateHandle handle) {
        // The requested class is ignored, and each call builds a new use case.
        return (T) new ExitSurveyViewModel(handle, this.serviceLocator.getCommonRepository(), this.serviceLocator.getDynamicRepository(), new ExitSurveyUseCase(this.serviceLocator));
    }
}
