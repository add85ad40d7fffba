/*
 * Builds the proof-of-address preview view model. A photo detector is created for the document's
 * type and wrapped in a PhotoQualityChecker that reads extras from the SavedStateHandle. One
 * BluetoothProbe is shared between the view model and its DocumentPresenter. The presenter, MRTD
 * validator, ErrorCause and DocumentRecognizer are created fresh on every create call. The
 * document and handle passed in reach the view model, the presenter and the ErrorCause.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.poa;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import com.ixrevan.sns.internal.core.common.SessionIdProvider;
import app.sdk.core.ServiceLocator;
import com.ixrevan.sns.internal.features.data.model.common.Document;
import com.ixrevan.sns.internal.features.domain.ConfigHandler;
import app.velvelor.BluetoothProbe;
import com.ixrevan.sns.internal.features.domain.BuyEvent;
import com.ixrevan.sns.internal.features.domain.ErrorCause;
import com.ixrevan.sns.internal.features.domain.ExtrasProvider;
import com.ixrevan.sns.internal.features.domain.PhotoQualityChecker;
import com.ixrevan.sns.internal.features.domain.documents.DocumentRecognizer;
import com.ixrevan.sns.internal.features.domain.mrtd.MrtdCodeReader;
import com.ixrevan.sns.internal.features.domain.mrtd.MrtdDataSource;
import com.ixrevan.sns.internal.features.domain.mrtd.MrtdValidator;
import com.ixrevan.sns.internal.features.domain.utils.LoggerConfig;
import com.ixrevan.sns.internal.features.presentation.utils.DocumentPresenter;
import com.ixrevan.sns.internal.ff.FeatureFlags;
import com.ixrevan.sns.internal.ml.badphotos.BadPhotosFactory;
import com.ixrevan.sns.internal.ml.core.PhotoDetector;

public final class ProofOfAddressPreviewViewModelFactory extends AbstractSavedStateViewModelFactory {

    /**
     * Document whose type selects the photo detector; the same object goes to the presenter and to
     * ErrorCause.
     */
    public final Document document;

    public final ServiceLocator dependencies;

    public ProofOfAddressPreviewViewModelFactory(Document document, SavedStateRegistryOwner owner, ServiceLocator serviceLocator, Bundle bundle) {
        super(owner, bundle);
        this.document = document;
        this.dependencies = serviceLocator;
    }

    /**
     * Ignores key and modelClass and always returns a ProofOfAddressViewModel.
     */
    @Override
    public ViewModel create(String key, Class modelClass, SavedStateHandle handle) {
        // Read on every create call, so each built view model uses the session id current at that
        // moment.
        String sessionId = SessionIdProvider.INSTANCE.getSessionId();
        // The detector is built from the network client, ML config, session id, feature-flag
        // config and document type.
        PhotoDetector create = BadPhotosFactory.detectorFactory.create(this.dependencies.getNetworkClient(), this.dependencies.getMlConfig(), sessionId, FeatureFlags.INSTANCE.getSettings().getConfig(), this.document.getType());
        // ExtrasProvider wraps the same handle the view model receives, so quality checks see the
        // same saved state.
        PhotoQualityChecker photoQualityChecker = new PhotoQualityChecker(create, new ExtrasProvider(handle));
        // This single probe is passed twice below, to the view model and inside the
        // DocumentPresenter.
        BluetoothProbe bluetoothProbe = new BluetoothProbe(this.dependencies.getCommonRepository(), this.dependencies.getDynamicRepository());
        // ErrorCause combines the document with preferences and the dynamic repository, and
        // DocumentRecognizer shares the text formatter the view model also gets.
        return new ProofOfAddressViewModel(this.document, handle, this.dependencies.getCommonRepository(), this.dependencies.getDynamicRepository(), this.dependencies.getTextFormatter(), bluetoothProbe, new DocumentPresenter(this.document, handle, this.dependencies.getDynamicRepository(), photoQualityChecker, this.dependencies.getConfirmEvent(), new BuyEvent(), new ConfigHandler(this.dependencies), this.dependencies.getResourceProvider(), bluetoothProbe, new LoggerConfig("SNSProofOfAddressOld"), new MrtdDataSource(this.dependencies), new MrtdCodeReader(this.dependencies)), new MrtdValidator(this.dependencies), new ErrorCause(this.document, this.dependencies.getPreferences(), this.dependencies.getDynamicRepository()), new DocumentRecognizer(this.dependencies.getTextFormatter()));
    }
}
