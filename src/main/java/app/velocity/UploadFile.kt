package app.velocity

/** The conversation view model's name for an [app.upload.FileUpload]. */
typealias UploadFile = app.upload.FileUpload
