/*
 * Creates the e-signature view model. It passes the raw construction arguments, the
 * SavedStateHandle, the common, dynamic and session repositories, the locator's settings mapped by
 * DocumentTypeMapper, and five new e-sign use cases.
 */
package com.ixrevan.sns.internal.features.presentation.esign;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import com.ixrevan.sns.internal.core.common.DocumentTypeMapper;
import app.sdk.core.ServiceLocator;
import com.ixrevan.sns.internal.features.domain.esign.ESignAgreementUseCase;
import com.ixrevan.sns.internal.features.domain.esign.ESignDocumentUseCase;
import com.ixrevan.sns.internal.features.domain.esign.ESignSignatureUseCase;
import com.ixrevan.sns.internal.features.domain.esign.ESignStatusUseCase;
import com.ixrevan.sns.internal.features.domain.esign.ESignSubmitUseCase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ESignViewModelFactory extends AbstractSavedStateViewModelFactory {
    public final ServiceLocator serviceLocator;
    /**
     * Kept because the view model gets the whole bundle directly, in addition to the handle the
     * base factory seeds from it.
     */
    public final Bundle args;

    public ESignViewModelFactory(@NotNull SavedStateRegistryOwner owner, @NotNull ServiceLocator serviceLocator, @Nullable Bundle bundle) {
        super(owner, bundle);
        this.serviceLocator = serviceLocator;
        this.args = bundle;
    }

    @Override
    @NotNull
    public <T extends ViewModel> T create(@NotNull String str, @NotNull Class<T> cls, @NotNull SavedStateHandle handle) {
        // Settings are mapped when create runs, and each use case is built with no arguments, so
        // every view model gets its own instances.
        return (T) new ESignViewModel(this.args, handle, this.serviceLocator.getCommonRepository(), this.serviceLocator.getDynamicRepository(), this.serviceLocator.getSessionRepository(), DocumentTypeMapper.map(this.serviceLocator.getSettings()), new ESignDocumentUseCase(), new ESignStatusUseCase(), new ESignSubmitUseCase(), new ESignSignatureUseCase(), new ESignAgreementUseCase());
    }
}
