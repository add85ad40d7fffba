/*
 * Bundles many unrelated one-argument callbacks into a single class whose invoke picks a branch by
 * the index fixed at construction. The branches either build updated UI state (dialog, form,
 * list), fill Intent extras, measure or reshape text, or hand dependency definitions to a module
 * object. Several branches simply return Unit, and indexes 9 to 13 throw. Each branch casts its
 * argument to the type it expects, so callers must pair every index with the matching argument
 * type, and no state is kept between calls apart from index.
 */
package app.ui.reducers

import android.content.Intent
import app.account.AccountRepository
import app.account.TransferUseCase
import app.auth.AuthInfoRepository
import app.auth.ChallengeRepository
import app.session.SessionRepository
import app.challenge.ChallengeLambda
import app.challenge2.ChallengeViewModel
import app.di.DefinitionLambda
import app.draw.ResourceId
import app.events.RequestModeInfo
import app.events.ResultModeInfo
import app.hint.CreateMimeZaUseCase
import app.hint.MimeZaRepository
import app.hint.MimeZaStore
import app.mimeza.MimeZaViewModel
import app.passcode.PasscodeViewModel
import app.ui.dialog.DialogContent
import app.ui.dialog.DialogState
import app.form.FormState
import app.ui.list.ListState
import app.ui.result.SessionMode
import io.RequestUrl

/**
 * Several small lambdas merged into one class; [index] selects which one runs.
 */
public class IndexedFunction(@JvmField val index: Int) : (Any?) -> Any? {

    /**
     * Every index from 0 to 28 has its own branch, and any other value, negative ones included,
     * falls through to the else branch, which treats value as a ListState. Passing the wrong
     * argument type for the chosen index ends in a ClassCastException at the cast.
     */
    public override fun invoke(value: Any?): Any? {
        when (index) {
            0 -> return Unit
            1 -> {
                val state = value as DialogState
                // Returns a new DialogState holding a fresh DialogContent; index 2 builds the same
                // shape from other resource numbers, and index 3 returns one with null content.
                val content = DialogContent(ResourceId(2131231412), 2131887475, 2131886607)
                return DialogState(content)
            }
            2 -> {
                val state = value as DialogState
                val content = DialogContent(ResourceId(2131231411), 2131887437, 2131886224)
                return DialogState(content)
            }
            3 -> {
                val state = value as DialogState
                return DialogState(null)
            }
            4 -> return Unit
            5 -> return Unit
            6 -> return Unit
            7 -> return Unit
            8 -> return Unit
            // Indexes 9 through 13 never return; each throws whatever k_2.j produces from the
            // argument.
            9 -> throw com.appsflyer.internal.k_2.j(value)
            10 -> throw com.appsflyer.internal.k_2.j(value)
            11 -> throw com.appsflyer.internal.k_2.j(value)
            12 -> throw com.appsflyer.internal.k_2.j(value)
            13 -> throw com.appsflyer.internal.k_2.j(value)
            14 -> return Unit
            15 -> {
                // Indexes 15 to 17 share one pattern: the argument is cast to Sr.a_2, and each
                // class gets a definition built from rootQualifier, null, a numbered lambda, kind
                // Singleton and an empty list. That definition is wrapped by Qr.d_2 and passed to
                // module.a, one class after another.
                val module = value as Sr.a_2
                val rootQualifier = Vr.b_2.e
                val kind = Nr.c_2.Singleton
                val accountFactory = Qr.d_2(
                    Nr.a_2(rootQualifier, AccountRepository::class, null, DefinitionLambda(5), kind, emptyList())
                )
                module.a(accountFactory)
                val transferFactory = Qr.d_2(
                    Nr.a_2(rootQualifier, TransferUseCase::class, null, DefinitionLambda(6), kind, emptyList())
                )
                module.a(transferFactory)
                val sessionFactory = Qr.d_2(
                    Nr.a_2(rootQualifier, SessionRepository::class, null, DefinitionLambda(7), kind, emptyList())
                )
                module.a(sessionFactory)
                return Unit
            }
            16 -> {
                val module = value as Sr.a_2
                val rootQualifier = Vr.b_2.e
                val kind = Nr.c_2.Singleton
                val authInfoFactory = Qr.d_2(
                    Nr.a_2(rootQualifier, AuthInfoRepository::class, null, ChallengeLambda(8), kind, emptyList())
                )
                module.a(authInfoFactory)
                // Only this definition is also passed, together with module, to Nr.d_2 after
                // module.a; it is also the only one in these branches built with ChallengeLambda
                // instead of DefinitionLambda.
                Nr.d_2(module, authInfoFactory)
                val challengeFactory = Qr.d_2(
                    Nr.a_2(rootQualifier, ChallengeRepository::class, null, DefinitionLambda(11), kind, emptyList())
                )
                module.a(challengeFactory)
                return Unit
            }
            17 -> {
                val module = value as Sr.a_2
                val rootQualifier = Vr.b_2.e
                val kind = Nr.c_2.Singleton
                val createHintFactory = Qr.d_2(
                    Nr.a_2(rootQualifier, CreateMimeZaUseCase::class, null, DefinitionLambda(8), kind, emptyList())
                )
                module.a(createHintFactory)
                val hintRepositoryFactory = Qr.d_2(
                    Nr.a_2(rootQualifier, MimeZaRepository::class, null, DefinitionLambda(9), kind, emptyList())
                )
                module.a(hintRepositoryFactory)
                val hintStoreFactory = Qr.d_2(
                    Nr.a_2(rootQualifier, MimeZaStore::class, null, DefinitionLambda(10), kind, emptyList())
                )
                module.a(hintStoreFactory)
                return Unit
            }
            18 -> {
                val module = value as Sr.a_2
                val rootQualifier = Vr.b_2.e
                // Unlike indexes 15 to 17, the three view model definitions use kind Factory and
                // are wrapped by Qr.a_2 rather than Qr.d_2.
                val kind = Nr.c_2.Factory
                val challengeFactory = Qr.a_2(
                    Nr.a_2(rootQualifier, ChallengeViewModel::class, null, DefinitionLambda(2), kind, emptyList())
                )
                module.a(challengeFactory)
                val mimeZaFactory = Qr.a_2(
                    Nr.a_2(rootQualifier, MimeZaViewModel::class, null, DefinitionLambda(3), kind, emptyList())
                )
                module.a(mimeZaFactory)
                val passcodeFactory = Qr.a_2(
                    Nr.a_2(rootQualifier, PasscodeViewModel::class, null, DefinitionLambda(4), kind, emptyList())
                )
                module.a(passcodeFactory)
                return Unit
            }
            19 -> {
                val intent = value as Intent
                // Indexes 19 to 21 change the passed Intent in place and return Unit; all three
                // write the mode key, so applying two of them to one Intent leaves the later
                // value.
                intent.putExtra("mode", RequestModeInfo)
                return Unit
            }
            20 -> {
                val intent = value as Intent
                intent.putExtra("mode", SessionMode.LOCAL)
                // Only the session-mode branch adds show_congestion, set to true.
                intent.putExtra("show_congestion", true)
                return Unit
            }
            21 -> {
                val intent = value as Intent
                intent.putExtra("mode", ResultModeInfo)
                return Unit
            }
            22 -> {
                val state = value as FormState
                // Indexes 22 and 23 return a copy with only isSubmitting changed, true here and
                // false in the next branch.
                return state.copy(isSubmitting = true)
            }
            23 -> {
                val state = value as FormState
                return state.copy(isSubmitting = false)
            }
            24 -> {
                val sequence = value as CharSequence
                // Returns the character count as a boxed Int, so an empty sequence gives 0.
                return sequence.length
            }
            25 -> {
                val requestUrl = value as RequestUrl
                return requestUrl.url.length
            }
            26 -> {
                // Blank lines are padded to four spaces, other lines are indented by four spaces.
                var line = value as String
                // For example, "" and two spaces both become four spaces, a single tab also counts
                // as blank and becomes four spaces, six spaces stay as they are, and "ab" becomes
                // "    ab".
                if (line.isBlank()) {
                    if (line.length < 4) {
                        line = "    "
                    }
                } else {
                    line = "    " + line
                }
                return line
            }
            27 -> {
                val sequence = value as CharSequence
                return sequence.toString()
            }
            28 -> {
                val state = value as ListState
                // Index 28 and the else branch both return copies of the ListState, one with items
                // emptied and the other with isLoading cleared.
                return state.copy(items = emptyList())
            }
            else -> {
                val state = value as ListState
                return state.copy(isLoading = false)
            }
        }
    }
}
