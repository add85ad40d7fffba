/*
 * Builds a SimpleViewModel around the photo preview given at construction, plus the common and
 * dynamic repositories from the service locator.
 */
package com.ixrevan.sns.internal.features.presentation.preview.simplepreview;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import app.sdk.core.ServiceLocator;
import com.ixrevan.sns.internal.features.domain.documents.PhotoPreviewWithQuality;

public final class SimplePreviewViewModelFactory extends AbstractSavedStateViewModelFactory {

    public final PhotoPreviewWithQuality photoPreview;

    public final ServiceLocator dependencies;
    public final Bundle arguments;

    /**
     * Unlike the sibling factories, the bundle comes before the service locator in the parameter
     * list.
     */
    public SimplePreviewViewModelFactory(PhotoPreviewWithQuality photoPreviewWithQuality, SavedStateRegistryOwner owner, Bundle bundle, ServiceLocator serviceLocator) {
        super(owner, bundle);
        this.photoPreview = photoPreviewWithQuality;
        this.arguments = bundle;
        this.dependencies = serviceLocator;
    }

    @Override
    public ViewModel create(String key, Class modelClass, SavedStateHandle handle) {
        // Ignores key, modelClass and the SavedStateHandle, so nothing this view model holds
        // survives through saved state.
        return new SimpleViewModel(this.photoPreview, this.dependencies.getCommonRepository(), this.dependencies.getDynamicRepository());
    }
}
