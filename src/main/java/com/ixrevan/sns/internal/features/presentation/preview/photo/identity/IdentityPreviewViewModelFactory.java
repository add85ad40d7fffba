/*
 * Builds the view model for previewing a captured identity document photo, using collaborators
 * taken from the service locator. The saved-state base class calls create with a SavedStateHandle.
 * That handle goes to the ExtrasProvider inside the photo quality checker, to the interactor and
 * to the view model, so all three work on the same saved state. Each create call builds one
 * BluetoothProbe and one IdentityPreviewInteractor. Both are shared: the view model gets them
 * directly, and the interactor also goes to the PreviewDocumentHandler.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.identity;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import com.ixrevan.sns.internal.core.common.SessionIdProvider;
import app.sdk.core.ServiceLocator;
import com.ixrevan.sns.internal.features.data.model.common.Document;
import com.ixrevan.sns.internal.features.domain.AmountUiModel;
import app.velvelor.BluetoothProbe;
import com.ixrevan.sns.internal.features.domain.BuyEvent;
import com.ixrevan.sns.internal.features.domain.ConfigHandler;
import com.ixrevan.sns.internal.features.domain.ConfirmEvent2;
import com.ixrevan.sns.internal.features.domain.ExtrasProvider;
import com.ixrevan.sns.internal.features.domain.PhotoQualityChecker;
import com.ixrevan.sns.internal.features.domain.documents.PreviewDocumentHandler;
import com.ixrevan.sns.internal.features.domain.mrtd.MrtdCodeReader;
import com.ixrevan.sns.internal.features.domain.mrtd.MrtdDataSource;
import com.ixrevan.sns.internal.features.domain.mrtd.MrtdValidator;
import com.ixrevan.sns.internal.features.domain.utils.LoggerConfig;
import com.ixrevan.sns.internal.ff.FeatureFlags;
import com.ixrevan.sns.internal.ml.badphotos.BadPhotosFactory;
import com.ixrevan.sns.internal.ml.core.PhotoDetector;

public final class IdentityPreviewViewModelFactory extends AbstractSavedStateViewModelFactory {

    /**
     * Document whose type picks the photo detector; the same object is passed to the interactor
     * and to the view model.
     */
    public final Document document;

    public final ServiceLocator dependencies;

    /**
     * The bundle goes to the saved-state base class as default arguments for the SavedStateHandle
     * it builds.
     */
    public IdentityPreviewViewModelFactory(Document document, SavedStateRegistryOwner owner, ServiceLocator serviceLocator, Bundle bundle) {
        super(owner, bundle);
        this.document = document;
        this.dependencies = serviceLocator;
    }

    /**
     * Ignores key and modelClass and returns an IdentityPreviewViewModel for whatever class is
     * requested.
     */
    @Override
    public ViewModel create(String key, Class modelClass, SavedStateHandle handle) {
        // The session id is read on each create call, not at construction, so a factory kept
        // across sessions uses the id current at creation time.
        String sessionId = SessionIdProvider.INSTANCE.getSessionId();
        // The detector depends on the network client, ML config, session id, feature-flag config
        // and document type; the quality checker below wraps it.
        PhotoDetector create = BadPhotosFactory.detectorFactory.create(this.dependencies.getNetworkClient(), this.dependencies.getMlConfig(), sessionId, FeatureFlags.INSTANCE.getSettings().getConfig(), this.document.getType());
        PhotoQualityChecker photoQualityChecker = new PhotoQualityChecker(create, new ExtrasProvider(handle));
        // One probe instance, passed both to the interactor and to the view model so they share
        // it.
        BluetoothProbe bluetoothProbe = new BluetoothProbe(this.dependencies.getCommonRepository(), this.dependencies.getDynamicRepository());
        AmountUiModel amountUiModel = new AmountUiModel(this.dependencies.getDynamicRepository());
        // The interactor gathers every capture-side collaborator; the dynamic repository, confirm
        // event and image gathering interactor here come from the same locator the view model
        // uses.
        IdentityPreviewInteractor identityPreviewInteractor = new IdentityPreviewInteractor(this.document, handle, this.dependencies.getDynamicRepository(), photoQualityChecker, this.dependencies.getConfirmEvent(), new BuyEvent(), new ConfigHandler(this.dependencies), this.dependencies.getResourceProvider(), bluetoothProbe, new MrtdDataSource(this.dependencies), new MrtdCodeReader(this.dependencies), this.dependencies.getImageGatheringInteractor(), new ConfirmEvent2("DocCapture", amountUiModel, this.dependencies.getImageGatheringInteractor(), this.dependencies.getDocumentsConfig(), this.dependencies.getConfirmEvent(), null, 32, null), new LoggerConfig("AcmeDocCapture"));
        // The interactor built above is handed both to the view model and to
        // PreviewDocumentHandler, so they act on one instance; the text formatter is shared the
        // same way.
        return new IdentityPreviewViewModel(this.document, handle, this.dependencies.getCommonRepository(), this.dependencies.getDynamicRepository(), this.dependencies.getTextFormatter(), bluetoothProbe, new MrtdValidator(this.dependencies), identityPreviewInteractor, new PreviewDocumentHandler(identityPreviewInteractor, this.dependencies.getTextFormatter()));
    }
}
