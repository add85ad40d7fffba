/*
 * Holds file helpers for a temporary font copy and the Compose invite-friends screen. The file
 * helpers pick a unique file name in the cache directory, copy a raw resource or any stream into
 * that file, and map a content URI into read-only memory; each reports failure by returning null
 * or false. InviteScreen stacks a toolbar, heading, image, stats chips, invite-code row, details
 * card, terms text and invite button in one scrolling column. Every section reads from the same
 * InviteFriendsState. Every user action goes back to the caller as an InviteFriendsEvent through
 * onEvent, so the screen itself keeps no state.
 */
package app.support

import app.support.Gap as DividerComposable

import androidx.compose.material3.Text

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Process
import android.os.StrictMode
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import button.ImageButton
import app.ui.button.PrimaryButton
import chip.KeyValueChip
import app.draw.ResourceId as ResourceImage
import app.invite.InviteFriendsEvent
import app.ui.screens3.InviteFriendsState
import app.ui.theme.AppShapes
import app.ui.theme.AppColors
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import ui.toolbar.Toolbar
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.Locale

/**
 * Does nothing for null and swallows only IOException from close(), so callers can use it in
 * finally blocks without replacing their own result; any other exception still propagates.
 */
fun closeQuietly(closeable: Closeable?) {
    if (closeable != null) {
        try {
            closeable.close()
        } catch (_: IOException) {
        }
    }
}

/**
 * Returns a new empty file that the caller owns and must delete, or null if there is no cache
 * directory or none of the 100 candidate names could be created. createNewFile returns false when
 * the name already exists, so a taken name is skipped rather than reused.
 */
fun createTempFontFile(context: Context): File? {
    val cacheDir = context.cacheDir
    if (cacheDir == null) {
        return null
    }
    // Pid and tid in the name keep threads and processes from competing for the same names; with
    // pid 1234 and tid 1240 the candidates are ".font1234-1240-0" through ".font1234-1240-99".
    val prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-"
    var index = 0
    while (index < 100) {
        val tempFile = File(cacheDir, prefix + index)
        try {
            if (tempFile.createNewFile()) {
                return tempFile
            }
        } catch (_: IOException) {
        }
        index++
    }
    return null
}

/**
 * Maps the whole file behind the URI, from offset 0 to channel.size(), as a read-only buffer. The
 * mapping stays usable after the stream and descriptor are closed by use. It returns null when the
 * resolver gives no descriptor or any IOException occurs, and FileNotFoundException counts as one.
 */
fun mapUriToBuffer(
    context: Context,
    resolvedUri: Uri
): MappedByteBuffer? {
    return try {
        val pfd = context.contentResolver.openFileDescriptor(resolvedUri, "r", null)
        if (pfd == null) {
            // This return exits the whole function, not just the try expression.
            return null
        }
        pfd.use {
            FileInputStream(pfd.fileDescriptor).use { stream ->
                val channel = stream.channel
                channel.map(FileChannel.MapMode.READ_ONLY, 0L, channel.size())
            }
        }
    } catch (_: IOException) {
        null
    }
}

/**
 * Copies a raw resource into file through copyStreamToFile and always closes the resource stream
 * afterwards. A missing id makes openRawResource throw, and that exception propagates because
 * there is only a finally here.
 */
fun copyResourceToFile(
    file: File,
    resources: Resources,
    id: Int
): Boolean {
    var inputStream: InputStream? = null
    return try {
        inputStream = resources.openRawResource(id)
        copyStreamToFile(file, inputStream)
    } finally {
        closeQuietly(inputStream)
    }
}

/**
 * Overwrites file with everything left in inputStream and returns true only if every read and
 * write succeeded. The input stream is not closed here; the caller owns it. StrictMode disk writes
 * are allowed for the duration, and the previous thread policy is restored on every path,
 * including exceptions.
 */
fun copyStreamToFile(
    file: File,
    inputStream: InputStream
): Boolean {
    val oldPolicy = StrictMode.allowThreadDiskWrites()
    return try {
        try {
            // The outer catch covers this constructor failing, for example when the file cannot be
            // opened, and the inner catch covers read and write errors; both log and return false.
            val output = FileOutputStream(file, false)
            try {
                val buffer = ByteArray(1024)
                while (true) {
                    // Reads up to 1024 bytes at a time until read returns -1; a 2500-byte stream
                    // is written as 1024, 1024 and 452 bytes.
                    val count = inputStream.read(buffer)
                    if (count == -1) {
                        break
                    }
                    output.write(buffer, 0, count)
                }
                true
            } catch (e: IOException) {
                Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: ${e.message}")
                false
            } finally {
                closeQuietly(output)
            }
        } catch (e: IOException) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: ${e.message}")
            false
        }
    } finally {
        StrictMode.setThreadPolicy(oldPolicy)
    }
}

/**
 * Merges textStyle over the inherited LocalTextStyle, so fields it leaves unset keep their
 * inherited values, then provides that style and color to content.
 */
@Composable
internal fun ThemedContent(
    color: Color,
    textStyle: TextStyle,
    content: @Composable () -> Unit
) {
    val effectiveStyle = LocalTextStyle.current.merge(textStyle)
    CompositionLocalProvider(
        LocalContentColor provides color,
        LocalTextStyle provides effectiveStyle,
        content = content
    )
}

/**
 * Builds one centered text block in which only the tagged middle part is clickable and drawn in
 * the extra font. The annotated string is rebuilt only when fullText changes.
 */
@Composable
private fun TermsSection(
    onTermsClick: () -> Unit
) {
    val fullText = stringResource(2131887659, "")
    val termsStyle = SpanStyle(fontFamily = FontFamily(Font(2131296263)))
    val annotated = remember(fullText) {
        // The resource text marks the clickable terms part with tags; split around them.
        val parts = Regex("<[^>]*>").split(fullText)
        buildAnnotatedString {
            append(parts[0])
            pushLink(LinkAnnotation.Clickable(tag = "Terms", styles = null, linkInteractionListener = { onTermsClick() }))
            withStyle(termsStyle) {
                append(parts[1])
            }
            // pop ends the link, so the trailing part is plain, unclickable text.
            pop()
            if (parts.size > 2) {
                append(parts[2])
            }
        }
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 24.dp)
    ) {
        Text(
            text = annotated,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("invite_friends_terms_and_conditions"),
            style = LocalAppTypography.current.body16,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Shows an icon, a 16dp gap, then a title over a description; weight(1f) gives the text column all
 * remaining row width.
 */
@Composable
private fun InfoRow(
    title: String,
    description: String
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AppIcon(
            source = ResourceImage(2131231416),
            modifier = Modifier.size(24.dp)
        )
        DividerComposable(width = 16.dp)
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = title,
                style = LocalAppTypography.current.subtitle22,
                color = LocalAppColors.current.onBackground
            )
            DividerComposable(height = 2.dp)
            Text(
                text = description,
                style = LocalAppTypography.current.caption14,
                color = LocalAppColors.current.placeholder
            )
        }
    }
}

/**
 * Shows two chips centered side by side: the friend count, converted from its numeric value, and
 * the earnings, which is already a string.
 */
@Composable
private fun InviteStats(uiState: InviteFriendsState) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        KeyValueChip(
            label = stringResource(2131887663),
            value = uiState.friendsCount.toString(),
            chipColor = LocalAppColors.current.chips.neutral,
            textStyle = LocalAppTypography.current.body16Medium,
            labelTextStyle = LocalAppTypography.current.caption14,
            icon1 = ResourceImage(2131231538),
            icon2 = ResourceImage(2131231422)
        )
        DividerComposable(width = 8.dp)
        KeyValueChip(
            label = stringResource(2131887746),
            value = uiState.earnings,
            chipColor = LocalAppColors.current.chips.neutral,
            textStyle = LocalAppTypography.current.body16Medium,
            labelTextStyle = LocalAppTypography.current.caption14,
            icon1 = ResourceImage(2131231362),
            icon2 = ResourceImage(2131231422)
        )
    }
}

/**
 * Draws a Separator inset 16dp on each side; it goes between the rows of the details card.
 */
@Composable
private fun VerticalSpacer() {
    Separator(
        modifier = Modifier.padding(horizontal = 16.dp)
    )
}

/**
 * Shows a heading, then a rounded, bordered card holding five InfoRows with a separator between
 * each pair.
 */
@Composable
private fun InviteDetails(uiState: InviteFriendsState) {
    DividerComposable(height = 24.dp)
    Text(
        text = stringResource(2131887657),
        modifier = Modifier.padding(horizontal = 16.dp),
        style = LocalAppTypography.current.heading30,
        color = LocalAppColors.current.onBackground
    )
    DividerComposable(height = 16.dp)
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .clip(AppShapes.large)
            .background(LocalAppColors.current.background)
            .border(
                width = 1.dp,
                color = LocalAppColors.current.border,
                shape = AppShapes.large
            )
    ) {
        InfoRow(
            title = stringResource(2131887648),
            description = stringResource(2131887647)
        )
        VerticalSpacer()
        InfoRow(
            title = stringResource(2131887650),
            description = stringResource(2131887649)
        )
        VerticalSpacer()
        InfoRow(
            title = stringResource(2131887652),
            description = stringResource(2131887651)
        )
        VerticalSpacer()
        InfoRow(
            title = stringResource(2131887654),
            description = stringResource(2131887653)
        )
        VerticalSpacer()
        InfoRow(
            title = stringResource(2131887656, uiState.rewardAmount, "€"),
            description = stringResource(2131887655)
        )
    }
}

/**
 * Shows a label, then a single-line code field beside a copy button; tapping either one sends the
 * same CopyCode event.
 */
@Composable
private fun InviteCodeSection(
    uiState: InviteFriendsState,
    onEvent: (InviteFriendsEvent) -> Unit
) {
    DividerComposable(height = 24.dp)
    Text(
        text = stringResource(2131887645),
        modifier = Modifier.padding(horizontal = 16.dp),
        style = LocalAppTypography.current.body16,
        color = LocalAppColors.current.onBackground
    )
    DividerComposable(height = 8.dp)
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .weight(1f)
                .height(48.dp)
                .testTag("invite_friends_code_field")
                .clip(AppShapes.medium)
                .border(width = 1.dp, color = AppColors.borderPrimary, shape = AppShapes.medium)
                .clickableArea(onClick = { onEvent(InviteFriendsEvent.CopyCode) }),
            contentAlignment = Alignment.CenterStart
        ) {
            Text(
                text = if (uiState.hasInviteCode) {
                    uiState.inviteCode ?: ""
                } else {
                    stringResource(2131887644)
                },
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .testTag("invite_friends_code_value"),
                style = LocalAppTypography.current.body16,
                color = if (uiState.hasInviteCode) {
                    LocalAppColors.current.onBackground
                } else {
                    LocalAppColors.current.placeholder
                },
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
        DividerComposable(width = 8.dp)
        ImageButton(
            modifier = Modifier
                .size(48.dp)
                .testTag("invite_friends_copy_button")
                .border(
                    width = 1.dp,
                    color = AppColors.border,
                    shape = AppShapes.medium
                ),
            icon = ResourceImage(2131231073),
            padding = 8.dp,
            borderWidth = 1.dp,
            colors = LocalAppColors.current.iconButtonColors.copy(
                containerColor = AppColors.borderPrimary
            ),
            onClick = { onEvent(InviteFriendsEvent.CopyCode) }
        )
    }
}

/**
 * The modifier order matters. The background comes first so it fills behind the system-bar
 * padding. The padding comes before verticalScroll so scrolled content stays inside the bar
 * insets. Sections appear in the order they are called.
 */
@Composable
fun InviteScreen(
    uiState: InviteFriendsState,
    modifier: Modifier = Modifier,
    onEvent: (InviteFriendsEvent) -> Unit
) {
    Column(
        modifier = modifier
            .background(LocalAppColors.current.background)
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding()
            .verticalScroll(rememberScrollState())
    ) {
        Toolbar(
            title = stringResource(2131887646),
            showDivider = false,
            onBack = { onEvent(InviteFriendsEvent.Back) }
        )
        Text(
            modifier = Modifier.padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp
            ),
            text = stringResource(2131887660).uppercase(Locale.ROOT),
            style = LocalAppTypography.current.heading30,
            color = LocalAppColors.current.onBackground
        )
        AppIcon(
            source = ResourceImage(2131231562),
            modifier = Modifier
                .padding(top = 16.dp)
                .align(Alignment.CenterHorizontally)
                .size(233.dp)
        )
        InviteStats(uiState)
        InviteCodeSection(uiState, onEvent)
        InviteDetails(uiState)
        TermsSection(
            onTermsClick = { onEvent(InviteFriendsEvent.OpenTerms) }
        )
        PrimaryButton(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .testTag("invite_friends_invite_button"),
            text = stringResource(2131887660),
            onClick = { onEvent(InviteFriendsEvent.Invite) }
        )
        DividerComposable(height = 16.dp)
    }
}
