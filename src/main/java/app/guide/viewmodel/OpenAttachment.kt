/*
 * Action that sends the attachment's content URL as an OpenUrl effect.
 */
package app.guide.viewmodel

import app.midatro.ArticleAttachmentItem

internal data class OpenAttachment(val attachment: ArticleAttachmentItem) : DismissAction
