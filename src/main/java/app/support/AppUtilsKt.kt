package app.support

import androidx.compose.foundation.layout.o
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column as ColumnInfo
import androidx.room.util.TableInfo.ForeignKey
import androidx.room.util.TableInfo.Index
import androidx.sqlite.SQLiteConnection
import androidx.room.util.getColumnIndex

// Looks up a dependency in the RememberMe Koin context, failing with a descriptive message.
private inline fun <reified T : Any> resolveRememberMeDependency(): T {
    // A missing Koin application raises IllegalStateException before any lookup is tried.
    val koin = rememberMeKoinApplication?.koin
        ?: throw IllegalStateException("RememberMe Koin context not initialized. Make sure CheckoutKMPRememberMe is instantiated first.")
    return try {
        koin.get<T>()
    } catch (e: Exception) {
        // Any resolution failure is rethrown as IllegalStateException, carrying the type's simple
        // name and the original message.
        throw IllegalStateException("Failed to resolve dependency ${T::class.simpleName}: ${e.message}")
    }
}

@Composable
internal fun RememberMeRoute() {
    // With no keys, these lookups run once and are kept for as long as this route stays in
    // composition.
    val stringResolver = remember { resolveRememberMeDependency<StringResolver>() }
    val customTheme = remember { resolveRememberMeDependency<CustomTheme>() }
    val config = remember { resolveRememberMeDependency<RememberMeConfig>() }
    val authInfo = remember { resolveRememberMeDependency<AuthInfoRepository>() }
    val email by authInfo.email.collectAsState()
    val phone by authInfo.phone.collectAsState()

    // Keyed on email and phone, so a change in either collected value runs the view-model lookup
    // again.
    val viewModel = remember(email, phone) { resolveRememberMeDependency<MimeZaViewModel>() }
    // This state alone decides between the loading branch and the button branch below.
    val viewState by viewModel.challengeState.collectAsState()

    val emailHint = viewState.emailHint
    val phoneHint = viewState.phoneHint
    val whatsappHint = viewState.whatsappHint
    val isLoading = viewState.isLoading

    ChallengeContent(stringResolver, customTheme, isLoading, viewModel::cancelChallengeRequest, whatsappHint, emailHint, phoneHint, config.isDiscreetUiEnabled, viewModel::createChallenge)
}


@Composable
internal fun ChallengeContent(
    stringResolver: StringResolver,
    customTheme: CustomTheme,
    isLoading: Boolean,
    onCancel: () -> Unit,
    whatsappHint: Hint,
    emailHint: Hint,
    phoneHint: Hint,
    shouldUseDiscreetUi: Boolean,
    onCreateChallenge: (Hint) -> Unit,
) {
    // While loading, only the progress indicator and a button wired to onCancel are shown.
    // Otherwise the three hints are rendered as buttons that pass the chosen hint to
    // onCreateChallenge.
    if (isLoading) {
        ProgressIndicator(
            modifier = Modifier.o(32.dp),
            paddingHorizontal = getPaddingHorizontal(customTheme),
            ProgressIndicatorStyle(Color(customTheme.colors.progressIndicator))
        )
        button(
            stringResolver(Res.string.rm_challenge_different_method_button),
            customTheme,
            Modifier.testTag("rm_challenge_different_method_button"),
            onCancel
        )
    } else {
        renderAuthButtons(
            stringResolver,
            customTheme,
            whatsappHint,
            emailHint,
            phoneHint,
            shouldUseDiscreetUi,
            onCreateChallenge
        )
    }
}

internal fun readTableInfo(
    connection: SQLiteConnection,
    tableName: String
): TableInfo {
    val columns: Map<String, ColumnInfo> = connection.prepare("PRAGMA table_info(`$tableName`)").use { statement ->
        if (!statement.step()) {
            emptyMap()
        } else {
            val nameIndex = getColumnIndex(statement, "name")
            val typeIndex = getColumnIndex(statement, "type")
            val notNullIndex = getColumnIndex(statement, "notnull")
            val pkIndex = getColumnIndex(statement, "pk")
            val dfltIndex = getColumnIndex(statement, "dflt_value")
            val map = mutableMapOf<String, ColumnInfo>()
            // do-while is used because the first row was already stepped by the check above.
            do {
                val name = statement.getText(nameIndex)
                map[name] =
                    ColumnInfo(
                        name = name,
                        type = statement.getText(typeIndex),
                        notNull = statement.getLong(notNullIndex) != 0L,
                        primaryKeyPosition = statement.getLong(pkIndex).toInt(),
                        defaultValue = if (statement.isNull(dfltIndex)) null else statement.getText(dfltIndex),
                        createdFrom = TableInfo.CREATED_FROM_DATABASE
                    )
            } while (statement.step())
            map.toMap()
        }
    }
    val foreignKeys: Set<ForeignKey> = connection.prepare("PRAGMA foreign_key_list(`$tableName`)").use { statement ->
        val idIndex = getColumnIndex(statement, "id")
        val ordinalIndex = getColumnIndex(statement, "seq")
        val tableIndex = getColumnIndex(statement, "table")
        val onDeleteIndex = getColumnIndex(statement, "on_delete")
        val onUpdateIndex = getColumnIndex(statement, "on_update")

        // The column rows are read from this same statement, so the reset is needed before the
        // loop can walk the rows again from the start.
        val columnRows = readForeignKeyColumns(statement)
        statement.reset()
        val result = mutableSetOf<ForeignKey>()
        while (statement.step()) {
            // SQLite returns one row per column of each key. Keeping only seq 0 adds each key
            // once; for example, a two-column key with id 0 has rows seq 0 and 1, and only seq 0
            // creates the ForeignKey, whose columns come from columnRows filtered by id.
            if (statement.getLong(ordinalIndex) != 0L) continue

            val id = statement.getLong(idIndex).toInt()
            val foreignKeyColumnRows = columnRows.filter { it.id == id }

            result.add(
                ForeignKey(
                    table = statement.getText(tableIndex),
                    onDelete = statement.getText(onDeleteIndex),
                    onUpdate = statement.getText(onUpdateIndex),
                    columnNames = foreignKeyColumnRows.map { it.columnName },
                    referenceColumnNames = foreignKeyColumnRows.map { it.refColumnName }
                ),
            )
        }
        result.toSet()
    }

    val indices: Set<Index>? = connection.prepare("PRAGMA index_list(`$tableName`)").use { statement ->
        val nameIndex = getColumnIndex(statement, "name")
        val originIndex = getColumnIndex(statement, "origin")
        val uniqueIndex = getColumnIndex(statement, "unique")
        // If any expected result column is absent, indices is null rather than an empty set.
        if (nameIndex == -1 || originIndex == -1 || uniqueIndex == -1) {
            null
        } else {
            val result = mutableSetOf<Index>()
            while (statement.step()) {
                // Only indices created with CREATE INDEX are read
                if ("c" != statement.getText(originIndex)) continue

                val value = readIndex(
                    connection = connection,
                    name = statement.getText(nameIndex),
                    unique = statement.getLong(uniqueIndex) == 1L
                ) ?: return@use null
                result.add(value)
            }
            result.toSet()
        }
    }

    return TableInfo(tableName, columns, foreignKeys, indices)
}

