/*
 * Composable screens for a saved-details sign-in flow. AuthenticationScreen reads email and phone
 * from the DI component's auth-info repository, builds a ChallengeViewModel keyed by both values,
 * and passes its state and the challenge repository's result to AuthenticationLayout, which places
 * AuthenticationContent inside challengeContent. ChallengeRoute gets its dependencies from a Koin
 * context instead and feeds a one-time-code view model's state into OtpChallengeContent. That
 * screen draws six digit fields, an optional resend message, either a progress indicator or the
 * resend widget, and a button for choosing a different method. ChallengeCard draws a painter as an
 * image node, and ChallengeCardFromState wraps an ImageBitmap for it.
 */
package app.support2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.paint
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.rememberme.di.DiComponent
import data.RememberMeAuthInfoRepository
import kotlinx.coroutines.flow.asStateFlow
import layout.challengeContent
import viewstate.OtpViewState
import otp.OtpChallengeViewModel
import app.rememberme.AuthInfoRepositoryImpl
import repository.ChallengeRepositoryImpl
import resources.Res
import resources.challenge_different_method
import resources.resend_label_1
import resources.resend_label_2
import resources.resend_label_3
import app.authentication.state.AuthenticationScreenStyle
import app.authentication.state.ChallengeResult
import app.authentication.state.ChallengeStatus2
import tokens.CustomTheme
import tokens.FontStyleType
import ui.FontSpec
import app.rememberme4.StringResolver
import ui.accentColor
import ui.disabledColor
import ui.loaderColor
import ui.textColor
import ui.toFontFamily
import ui.toFontWeight
import viewmodel.ChallengeViewModel

@Composable
fun AuthenticationScreen(
    di: DiComponent,
    onChangeClick: () -> Unit,
    onInfoClick: () -> Unit,
    onContinueWithoutSavedDetailsClick: () -> Unit
) {
    val authInfoRepository = di.authInfoRepository()
    // The `as` cast throws ClassCastException unless the DI component returns an
    // AuthInfoRepositoryImpl; after it, Kotlin smart-casts the local, so the phone read on the
    // next line also goes through the concrete type.
    val email by (authInfoRepository as AuthInfoRepositoryImpl).email.collectAsState()
    val phone by authInfoRepository.phone.collectAsState()
    // The key joins email and phone, so a change in either one looks up a different stored view
    // model, and the initializer runs again with the current email. For example, email "a@b" and
    // phone "1" give the key "AuthenticationViewModela@b_1".
    val viewModel: ChallengeViewModel = viewModel(key = "AuthenticationViewModel" + email + "_" + phone) {
        ChallengeViewModel(di, authInfoRepository, email)
    }
    val state = viewModel.readOnlyState.collectAsState()
    // The challenge result is read from the concrete ChallengeRepositoryImpl, so any other
    // repository type throws ClassCastException here. A null value is passed on unchanged to the
    // layout.
    val challengeResult = (di.challengeRepository() as ChallengeRepositoryImpl).result.collectAsState()
    AuthenticationLayout(
        designTokens = di.designTokens(),
        style = state.value.style,
        status = state.value.viewType,
        challengeResult = challengeResult.value,
        goToChallengeView = viewModel::goToChallengeView,
        onChangeClick = onChangeClick,
        onInfoClick = onInfoClick,
        onContinueWithoutSavedDetailsClick = onContinueWithoutSavedDetailsClick,
        di = di
    )
}

/**
 * Despite its name, drawableResId is a Painter that the paint modifier draws, clipped to the
 * node's bounds. The Layout has no children and reports the minimum width and height of its
 * constraints, so it is zero-sized unless the caller's modifier sets a minimum size.
 */
@Composable
fun ChallengeCard(
    drawableResId: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null
) {
    // Image semantics are added only when a description is given; with null, the node gets no
    // description or role.
    val semantics = if (contentDescription != null) {
        Modifier.semantics {
            this.contentDescription = contentDescription
            this.role = Role.Image
        }
    } else {
        Modifier
    }
    // Draws only the painter; the node takes the minimum size of its constraints
    Layout(
        modifier = modifier
            .then(semantics)
            .clipToBounds()
            .paint(
                painter = drawableResId,
                alignment = alignment,
                contentScale = contentScale,
                alpha = alpha,
                colorFilter = colorFilter
            ),
        measurePolicy = { _, constraints ->
            layout(constraints.minWidth, constraints.minHeight) {}
        }
    )
}

@Composable
fun ChallengeCardFromState(
    imageHolder: ImageBitmap,
    contentDescription: String?,
    modifier: Modifier = Modifier
) {
    // Keying remember on the bitmap keeps one painter across recompositions and builds a new one
    // only when a different ImageBitmap arrives. FilterQuality.Low sets the sampling used when the
    // bitmap is scaled.
    val painter = remember(imageHolder) { BitmapPainter(imageHolder, filterQuality = FilterQuality.Low) }
    ChallengeCard(
        drawableResId = painter,
        contentDescription = contentDescription,
        modifier = modifier,
        alignment = Alignment.Center,
        contentScale = ContentScale.Fit,
        alpha = 1f,
        colorFilter = null
    )
}

@Composable
fun ChallengeRoute(goToChallengeView: () -> Unit) {
    // Dependencies are resolved from the RememberMe Koin context
    val resourceProvider = remember {
        // Each dependency is resolved once for this call site by a key-less remember. A missing
        // Koin application, or a failed get, ends in an IllegalStateException that carries the
        // dependency's class name and the original message.
        val koin = koinApplication?.koin
            ?: throw IllegalStateException("RememberMe Koin context not initialized. Make sure CheckoutKMPRememberMe is instantiated first.")
        try {
            koin.get<StringResolver>()
        } catch (e: Exception) {
            throw IllegalStateException("Failed to resolve dependency " + StringResolver::class.simpleName + ": " + e.message)
        }
    }
    val designTokens = remember {
        val koin = koinApplication?.koin
            ?: throw IllegalStateException("RememberMe Koin context not initialized. Make sure CheckoutKMPRememberMe is instantiated first.")
        try {
            koin.get<CustomTheme>()
        } catch (e: Exception) {
            throw IllegalStateException("Failed to resolve dependency " + CustomTheme::class.simpleName + ": " + e.message)
        }
    }
    val authInfoRepository = remember {
        val koin = koinApplication?.koin
            ?: throw IllegalStateException("RememberMe Koin context not initialized. Make sure CheckoutKMPRememberMe is instantiated first.")
        try {
            koin.get<RememberMeAuthInfoRepository>()
        } catch (e: Exception) {
            throw IllegalStateException("Failed to resolve dependency " + RememberMeAuthInfoRepository::class.simpleName + ": " + e.message)
        }
    }
    val email by authInfoRepository.email.collectAsState()
    val phone by authInfoRepository.phone.collectAsState()
    // Unlike the blocks above, this lookup is keyed on email and phone, so a change in either one
    // runs a new get of the view model from Koin.
    val viewModel = remember(email, phone) {
        val koin = koinApplication?.koin
            ?: throw IllegalStateException("RememberMe Koin context not initialized. Make sure CheckoutKMPRememberMe is instantiated first.")
        try {
            koin.get<OtpChallengeViewModel>()
        } catch (e: Exception) {
            throw IllegalStateException("Failed to resolve dependency " + OtpChallengeViewModel::class.simpleName + ": " + e.message)
        }
    }
    // asStateFlow wraps what uiState() returns in a read-only StateFlow before it is collected.
    // Every field passed below is read from this snapshot.
    val state by viewModel.uiState().asStateFlow().collectAsState()

    OtpChallengeContent(
        resourceProvider = resourceProvider,
        designTokens = designTokens,
        email = email,
        otpCodes = state.otpCodes,
        resendStatus = state.resendStatus,
        resendEnabled = !state.showError && state.resendStatus !in OtpViewState.disabledStatuses,
        showError = state.showError,
        timeLeftInSeconds = state.timeLeftInSeconds,
        resendChallenge = { viewModel.resendChallenge() },
        updateOTPCode = { index, code -> viewModel.updateOTPCode(index, code) },
        pasteOTPCode = { pastedText -> viewModel.pasteOTPCode(pastedText) },
        goToChallengeView = goToChallengeView,
    )
}

@Composable
fun OtpChallengeContent(
    resourceProvider: StringResolver,
    designTokens: CustomTheme,
    email: String,
    otpCodes: List<Int>,
    resendStatus: FontSpec?,
    resendEnabled: Boolean,
    showError: Boolean,
    timeLeftInSeconds: Int,
    resendChallenge: () -> Unit,
    updateOTPCode: (index: Int, value: String) -> Unit,
    pasteOTPCode: (pastedText: String) -> Unit,
    goToChallengeView: () -> Unit,
) {
    // One focus requester is made per code slot, counted from otpCodes.size when first composed
    // for a given email. The list is rebuilt only when the email changes.
    val focusRequesters = remember(email) {
        List(otpCodes.size) { FocusRequester() }
    }
    // The error look of the fields comes from whether a resend status exists, not from showError.
    val hasError = resendStatus != null
    val errorColor = Color(designTokens.colors.error)
    val inputFont = designTokens.typography.input
    // When hasError is set, every state of the text and indicator colours switches to the theme's
    // error colour, except the disabled text colour.
    val textFieldColors = OutlinedTextFieldDefaults.colors().copy(
        focusedTextColor = if (hasError) errorColor else designTokens.textColor(),
        unfocusedTextColor = if (hasError) errorColor else designTokens.textColor(),
        disabledTextColor = designTokens.disabledColor(),
        errorTextColor = if (hasError) errorColor else designTokens.textColor(),
        focusedContainerColor = Color(designTokens.colors.background),
        unfocusedContainerColor = Color(designTokens.colors.background),
        disabledContainerColor = Color(designTokens.colors.background),
        cursorColor = designTokens.textColor(),
        errorCursorColor = errorColor,
        focusedIndicatorColor = if (hasError) errorColor else designTokens.accentColor(),
        unfocusedIndicatorColor = if (hasError) errorColor else Color(designTokens.colors.border),
        disabledIndicatorColor = if (hasError) errorColor else designTokens.disabledColor(),
    )
    // Order matters: a disabled state wins over an error. With resendEnabled false and hasError
    // true, the digits use the disabled colour.
    val inputTextColor = when {
        !resendEnabled -> designTokens.disabledColor()
        !hasError -> designTokens.textColor()
        else -> errorColor
    }
    val lineHeight = inputFont.lineHeight
    // The line height never gets smaller than the font size
    val inputLineHeight = if (lineHeight == null) {
        TextUnit.Unspecified
    } else if (lineHeight < inputFont.size) {
        inputFont.size.sp
    } else {
        lineHeight.sp
    }
    val inputTextStyle = TextStyle(
        color = inputTextColor,
        fontSize = inputFont.size.sp,
        fontWeight = inputFont.weight.toFontWeight(),
        fontStyle = when (inputFont.style) {
            FontStyleType.NORMAL -> FontStyle.Normal
            FontStyleType.ITALIC -> FontStyle.Italic
        },
        fontFamily = inputFont.family.toFontFamily(),
        textAlign = TextAlign.Center,
        lineHeight = inputLineHeight
    )

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally)
    ) {
        // Exactly six fields are drawn, so otpCodes must hold at least six entries or the index
        // read throws. A value of -1 marks an empty slot and is shown as an empty string. Test
        // tags run from 1 to 6.
        for (index in 0 until 6) {
            val code = if (otpCodes[index] == -1) "" else otpCodes[index].toString()
            OtpDigitField(
                code,
                updateOTPCode,
                pasteOTPCode,
                index,
                resendEnabled,
                otpCodes,
                hasError,
                textFieldColors,
                inputTextStyle,
                focusRequesters,
                Modifier.testTag("rm_otp_code_input_" + (index + 1))
            )
        }
    }
    resendStatus?.let { resendStatus ->
        val message = when (resendStatus) {
            // The three size-named statuses map to fixed resend strings, while GENERIC and OTHER
            // show the message carried by the status itself.
            FontSpec.MEDIUM -> resourceProvider.getString(Res.string.resend_label_1)
            FontSpec.TALL -> resourceProvider.getString(Res.string.resend_label_2)
            FontSpec.EXPANDED -> resourceProvider.getString(Res.string.resend_label_3)
            FontSpec.GENERIC, FontSpec.OTHER -> resendStatus.message
        }
        // The message is drawn with the error colour and error typography, whatever the status.
        ResendCodeSection(
            color = Color(designTokens.colors.error),
            font = designTokens.typography.error,
            text = message
        )
    }
    // While showError is true, a 24 dp progress indicator takes the place of the resend widget, so
    // the countdown and resend action are not shown.
    if (showError) {
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = designTokens.loaderColor(),
            trackColor = Color(designTokens.colors.track)
        )
    } else {
        ChallengeNoAvailableWidget(
            resourceProvider,
            designTokens,
            timeLeftInSeconds,
            resendChallenge,
        )
    }

    // The different-method button is drawn in every state and calls goToChallengeView directly.
    ChallengeSection(
        resourceProvider.getString(Res.string.challenge_different_method),
        designTokens,
        Modifier.testTag("rm_challenge_different_method_button"),
        goToChallengeView,
    )
}

@Composable
fun AuthenticationLayout(
    designTokens: DesignTokens,
    style: AuthenticationScreenStyle,
    status: ChallengeStatus2,
    challengeResult: ChallengeResult?,
    goToChallengeView: () -> Unit,
    onChangeClick: () -> Unit,
    onInfoClick: () -> Unit,
    onContinueWithoutSavedDetailsClick: () -> Unit,
    di: DiComponent
) {
    // The CVV flag is read once for each DI component; a null config counts as false. It is passed
    // into challengeContent together with the style and click handlers.
    val isCvvRequired = remember(di) { di.config()?.captureCvv ?: false }
    challengeContent(
        style,
        designTokens,
        onChangeClick,
        onInfoClick,
        onContinueWithoutSavedDetailsClick,
        isCvvRequired
    ) {
        // AuthenticationContent is the content slot that challengeContent hosts, and it receives
        // the status, the challenge result and the navigation callback.
        AuthenticationContent(style, challengeResult, status, di, goToChallengeView)
    }
}
