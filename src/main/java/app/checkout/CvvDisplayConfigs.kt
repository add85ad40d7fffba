package app.checkout

import app.cardcvv.ComponentNameProvider
import com.garvatro.components.interfaces.model.DisplayCvvConfiguration

/**
 * Configurations for CVV display in different scenarios.
 */
class CvvDisplayConfigs(
    val cardDisplayCvvConfiguration: DisplayCvvConfiguration,
    val rememberMeDisplayCvvConfiguration: DisplayCvvConfiguration,
    val getComponentName: ComponentNameProvider
)
