/*
 * Shows a file form item in a file field view: a non-null string becomes one attachment carrying
 * the item's name, size and type. The list is emptied when the item has no URL, and the pick-file
 * control is shown only while no files are listed.
 */
package com.ixrevan.sns.core.presentation.form.viewutils;

import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataFileFieldView;
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem;

import kotlin.collections.CollectionsKt;

public abstract class FileFieldBinder {
    public static final void bindFiles(SNSApplicantDataFileFieldView sNSApplicantDataFileFieldView, FormItem.FileItem fileItem, String object) {
        if (object != null) {
            sNSApplicantDataFileFieldView.setFiles(CollectionsKt.listOf(new SNSApplicantDataFileFieldView.Attachment(object, fileItem.getName(), fileItem.getSize(), fileItem.getType())));
        }
        // This runs after the attachment step, so a null URL clears the list even when a string
        // was given.
        if (fileItem.getUrl() == null) {
            sNSApplicantDataFileFieldView.setFiles(CollectionsKt.emptyList());
        }
        // This reads back whatever list the view now holds, so with a null string and a non-null
        // URL the view's earlier files decide the flag.
        sNSApplicantDataFileFieldView.setShowPickFile(sNSApplicantDataFileFieldView.getFiles().isEmpty());
    }
}
