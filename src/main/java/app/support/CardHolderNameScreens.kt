/*
 * Renders a card input field for a ViewModel fetched from the current ViewModelStoreOwner. It also
 * hands a bring-into-view request to the nearest matching ancestor modifier node and closes a
 * resource while ignoring IOException. The composable branches on the view model's runtime type:
 * card number models get their own composable, and all others get a shared input field wired to
 * two remembered callbacks. After running or skipping its body, it registers a restart lambda
 * holding the same arguments so recomposition can call it again.
 */
package app.support

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import cardholdername.CardHolderNameViewModel
import app.card.input.CardInputViewModel
import app.cardform.number.CardNumberViewModel
import cardnumberinput.CardNumberInput
import cvv.CvvViewModel
import expirydate.ExpiryDateViewModel
import injection.Injector
import java.io.IOException
import androidx.compose.runtime.Composer

abstract class CardHolderNameScreens {

    companion object {

        @JvmStatic
        fun cardHolderNameInput(injector: Injector, key: String, composer: Composer, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(411804684)
            // Each argument adds a changed or unchanged bit: injector adds 4 or 2, and key adds 32
            // or 16. Example: both unchanged with changed 0 give dirty 18, and 18 and 0x13 is 18,
            // so the first shouldExecute argument is false and the body may be skipped.
            val dirty = (if (composerImpl.changed(injector)) 4 else 2) or changed or (if (composerImpl.changed(key)) 32 else 16)
            if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                val factory = W7.b_2(injector)
                // The store key carries key, so a key of "main" yields
                // "CardHolderNameViewModel-main".
                val viewModelKey = "CardHolderNameViewModel-$key"
                val owner = c3.a_2.a(composerImpl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = if (owner is HasDefaultViewModelProviderFactory)
                    owner.defaultViewModelCreationExtras else b3.a_2.b
                val viewModel = ViewModelUtils.createViewModel(CardHolderNameViewModel::class, owner, viewModelKey,
                    factory, extras, composerImpl) as CardInputViewModel
                val isCardNumber = viewModel is CardNumberViewModel
                // The test tag follows the runtime type; a model matching none of the four types
                // gets a null tag.
                val testTag = if (isCardNumber) "card_number_input"
                    else if (viewModel is CardHolderNameViewModel) "card_holder_name_input"
                    else if (viewModel is ExpiryDateViewModel) "expiry_date_input"
                    else if (viewModel is CvvViewModel) "cvv_input" else null
                if (isCardNumber) {
                    // The two branches use different replace-group keys so their slot contents are
                    // kept apart.
                    composerImpl.startReplaceGroup(-1386530849)
                    CardNumberInput.cardNumberInput(viewModel as CardNumberViewModel, composerImpl, 0)
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(-1386447707)
                    val inputState = viewModel.inputState
                    val inputConfig = viewModel.inputConfig
                    val viewModelChanged = composerImpl.changedInstance(viewModel)
                    // Both lambdas are rebuilt when the view model instance changes or nothing is
                    // remembered yet. Each rememberedValue read takes the next slot, so these
                    // reads must stay in this order.
                    var onEvent = composerImpl.rememberedValue()
                    val empty = Composer.Empty
                    if (viewModelChanged || onEvent === empty) {
                        onEvent = L9.N_2(viewModel, 12)
                        composerImpl.updateRememberedValue(onEvent)
                    }
                    val viewModelChangedAgain = composerImpl.changedInstance(viewModel)
                    var onInput = composerImpl.rememberedValue()
                    if (viewModelChangedAgain || onInput === empty) {
                        onInput = L9.N_2(viewModel, 13)
                        composerImpl.updateRememberedValue(onInput)
                    }
                    InputFieldUtils.inputField(inputState, inputConfig, onInput as Function1<*, *>,
                        onEvent as Function1<*, *>, testTag, composerImpl, 0, 0)
                    composerImpl.endReplaceGroup()
                }
            } else {
                composerImpl.skipToGroupEnd()
            }
            // Lets the composer run this function again on recomposition.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(X7.a_2(injector, key, changed, 0))
            }
        }

        // Walks up the ancestors of the node to the nearest C1.a_2 of kind 0x80000 and hands it the request.
        @JvmStatic
        suspend fun bringIntoView(node: x1.n_2, rectProvider: Function0<*>) {
            val modifierNode = node as Y0.r_2
            val attached = modifierNode.a.n
            // An unattached node has no ancestors to visit, so the request is dropped.
            if (!attached) {
                return
            }
            if (!attached) {
                u1.a_2.b("visitAncestors called on an unattached node")
            }
            var current: Y0.r_2? = modifierNode.a.e
            var layoutNode = x1.o_2.g(node)
            var found: C1.a_2? = null
            // Layout nodes whose aggregate flags E.f.d lack 0x80000 are skipped whole. Otherwise
            // their modifier nodes are scanned from current along the e links before the search
            // moves to the parent layout node.
            outer@ while (layoutNode != null) {
                if ((layoutNode.E.f.d and 0x80000) != 0) {
                    while (current != null) {
                        if ((current.c and 0x80000) != 0) {
                            var candidate: Y0.r_2? = current
                            var stack: O0.e_2? = null
                            while (candidate != null) {
                                if (candidate is C1.a_2) {
                                    found = candidate
                                    break@outer
                                }
                                // A delegating node is searched through those of its delegates
                                // that carry the 0x80000 bit. A single match is followed directly,
                                // while two or more are pushed onto a stack created on first need.
                                // Example: with matches A then B, A becomes the candidate; on B
                                // the stack is created, A and B are pushed and candidate is
                                // cleared.
                                if ((candidate.c and 0x80000) != 0 && candidate is x1.p_2) {
                                    var child = candidate.p
                                    var count = 0
                                    while (child != null) {
                                        if ((child.c and 0x80000) != 0) {
                                            count++
                                            if (count == 1) {
                                                candidate = child
                                            } else {
                                                if (stack == null) {
                                                    stack = O0.e_2(arrayOfNulls<Y0.r_2>(16))
                                                }
                                                if (candidate != null) {
                                                    stack.b(candidate)
                                                    candidate = null
                                                }
                                                stack.b(child)
                                            }
                                        }
                                        child = child.f
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // The next candidate comes from the stack through x1.o_2.b; a null
                                // result ends this inner loop and the scan moves on to current.e.
                                candidate = x1.o_2.b(stack)
                            }
                        }
                        current = current.e
                    }
                }
                layoutNode = layoutNode.u()
                current = layoutNode?.E?.e
            }
            // With no matching ancestor nothing happens; otherwise the found node receives this
            // node's coordinates together with rectProvider.
            val parent = found ?: return
            val coordinates = x1.o_2.f(node)
            parent.g(coordinates, C1.b_2(0, rectProvider, coordinates))
        }

        @JvmStatic
        fun closeQuietly(closeable: m3.h_2?) {
            // A null closeable is ignored and only IOException is swallowed; any other exception
            // from close propagates.
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: IOException) {
                    // Errors while closing are ignored.
                }
            }
        }
    }
}
