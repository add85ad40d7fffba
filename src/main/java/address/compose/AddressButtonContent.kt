/*
 * Builds the address button's Compose UI from an AddressComponentConfig and an
 * AddressButtonComponent. Content reads the current Android context and binds it to the config
 * locale. It then derives style helpers from the config's appearance and translation, and builds a
 * CardDesignState from the component's mappers. Finally it hands all of these to
 * AddressButtonView. Nothing is wrapped in remember, so each run of Content creates these objects
 * again.
 */
package address.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.cardlabel.CacheRepository
import app.theme.HeaderStyleFactory
import app.theme.SearchResourceProvider
import app.theme.TitleStyleFactory
import com.garvatro.address.di.AddressButtonComponent
import com.garvatro.address.ui.view.AddressButtonView
import com.garvatro.components.interfaces.localisation.toConfigContext
import com.garvatro.components.interfaces.model.AddressComponentConfig
import com.garvatro.components.ui.utils.extensions.Utils
import addressstyle.AddressStyleUtils
import carddesign.CardDesignState
import ui.styles.UiStyles

internal class AddressButtonContent(
    private val config: AddressComponentConfig,
    private val component: AddressButtonComponent
) {
    @Composable
    internal fun Content() {
        val context = LocalContext.current
        // This locale-bound context feeds both CacheRepository and SearchResourceProvider below.
        val configContext = context.toConfigContext(config.locale)

        val appearance = config.appearance
        // One title style factory is shared by the header styles and the address styles
        val titleStyleFactory = TitleStyleFactory(appearance)
        val addressStyleUtils = AddressStyleUtils(
            cacheRepository = CacheRepository(config.translation, configContext),
            appearance = appearance,
            headerStyleFactory = HeaderStyleFactory(
                searchResourceProvider = SearchResourceProvider(
                    config.translation,
                    configContext,
                    0
                ),
                appearance = appearance,
                titleStyleFactory = titleStyleFactory,
            ),
            titleStyleFactory = titleStyleFactory,
        )

        // Both fields start from the same text style, which uses the footnote font and the error
        // colour. They differ only in the mapper that turns it into a model.
        val cardDesignState = CardDesignState(
            inputFieldStyle = component.textLabelViewStyleMapper().mapToModel(
                UiStyles.createTextStyle(
                    font = Utils.footnoteFont(appearance),
                    color = Utils.errorColor(appearance),
                )
            ),
            inputFieldUiState = component.textLabelStateMapper().mapToModel(
                UiStyles.createTextStyle(
                    font = Utils.footnoteFont(appearance),
                    color = Utils.errorColor(appearance),
                )
            )
        )

        // The arguments are positional, so their order must match AddressButtonView's parameter
        // list.
        AddressButtonView(
            config,
            component.inputFieldStateMapper(),
            component.inputFieldStyleMapper(),
            addressStyleUtils,
            component.errorMessageRepository(),
            cardDesignState
        )
    }
}
