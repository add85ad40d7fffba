/*
 * Builds the consent view model from the locator's common, dynamic, session and data repositories,
 * a ConsentUseCase given the whole locator, and the SavedStateHandle from the base factory. The
 * requested class is ignored, so every create call returns a consent view model.
 */
package com.ixrevan.sns.internal.features.presentation.consent;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import app.sdk.core.ServiceLocator;
import app.usecases.ConsentUseCase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ConsentViewModelFactory extends AbstractSavedStateViewModelFactory {
    public final ServiceLocator serviceLocator;

    public ConsentViewModelFactory(@NotNull SavedStateRegistryOwner owner, @NotNull ServiceLocator serviceLocator, @Nullable Bundle bundle) {
        super(owner, bundle);
        this.serviceLocator = serviceLocator;
    }

    @Override
    @NotNull
    public <T extends ViewModel> T create(@NotNull String str, @NotNull Class<T> cls, @NotNull SavedStateHandle handle) {
        // A new ConsentUseCase is built on each call, so each view model gets its own.
        return (T) new ConsentViewModel(this.serviceLocator.getCommonRepository(), this.serviceLocator.getDynamicRepository(), this.serviceLocator.getSessionRepository(), new ConsentUseCase(this.serviceLocator), this.serviceLocator.getDataRepository(), handle);
    }
}
