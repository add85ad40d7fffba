/*
 * Turns one composer or screen callback into an action on the ConversationScreenHandler, with the
 * constructor's kind choosing how the untyped argument is cast and handled. Two kinds only wrap a
 * string into a new object and return it. The others act at once and return Unit: they set
 * view-model state, open the camera or document picker, launch a coroutine on the controller's
 * scope, or route a carousel event. An argument of the wrong type for the chosen kind fails with a
 * ClassCastException.
 */
package app.conversation2

import app.conversation.carousel.CarouselAction
import app.conversation.carousel.CarouselLinkClicked
import app.conversation.carousel.CarouselPostback
import app.conversation.carousel.CarouselWebViewClicked
import app.conversation.model.ConversationItem
import messaging.links.UrlSource
import app.ui.dispatch.LambdaDispatch
import app.upload.FileUpload
import kotlinx.coroutines.launch
import app.conversation.model.MessageContent

class ComposerActionHandler(private val controller: ConversationScreenHandler, private val kind: Int) :
    Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        // The kind is fixed at construction, so one instance always takes the same branch; kinds 7
        // and above and negative kinds all fall to the final branch.
        when (kind) {
            0 -> {
                val msg = arg as String
                // Nothing is dispatched here: for kinds 0 and 1 the newly built object is itself
                // the result.
                return LambdaDispatch(9, msg, controller)
            }

            1 -> {
                val msg = arg as String
                return ConversationAction(msg, controller)
            }

            2 -> {
                val granted = arg as Boolean
                val vm = controller.conversationScreenViewModel
                if (!granted) {
                    vm.setState(PermissionDenied)
                } else {
                    // The granted state is set before the launch; a denial only sets state and
                    // opens nothing.
                    vm.setState(PermissionGranted)
                    controller.launchCamera()
                }
                return Unit
            }

            3 -> {
                val granted = arg as Boolean
                val vm = controller.conversationScreenViewModel
                if (!granted) {
                    vm.setState(PermissionDenied)
                } else {
                    vm.setState(PermissionGranted)
                    controller.openDocumentPicker()
                }
                return Unit
            }

            4 -> {
                val photo = arg as FileUpload
                // A single photo is wrapped in a one-element list so both upload kinds feed the
                // same SubmitFormCoroutine; launch returns at once, so this branch does not wait
                // for the upload.
                val fileList = listOf(photo)
                controller.coroutineScope.launch(block = SubmitFormCoroutine(fileList, controller, null))
                return Unit
            }

            5 -> {
                val files = arg as List<FileUpload>
                controller.coroutineScope.launch(block = SubmitFormCoroutine(files, controller, null))
                return Unit
            }

            6 -> {
                // Carousel subtypes other than the three handled here are ignored and still return
                // Unit.
                when (val evt = arg as CarouselAction) {
                    is CarouselLinkClicked -> {
                        controller.attachmentIntentLauncher.launchIntent(
                            evt.url,
                            UrlSource.CAROUSEL,
                            false
                        )
                    }

                    is CarouselPostback -> {
                        val uri = evt.uri
                        val origUri = evt.originalUri
                        controller.coroutineScope.launch(
                            block = UriResolveCoroutine(controller, uri, origUri, null)
                        )
                    }

                    is CarouselWebViewClicked -> {
                        val handler = controller.webViewUriHandler
                        handler.open(evt.url, evt.size)
                    }

                    else -> {}
                }
                return Unit
            }

            else -> {
                val log = arg as ConversationItem
                // The cast requires the item's content to be MessageContent.File; any other
                // content throws before the state is set.
                val formConfig = (log.content as MessageContent.File).e
                controller.conversationScreenViewModel.setState(FormItem(log))
                return Unit
            }
        }
    }
}
