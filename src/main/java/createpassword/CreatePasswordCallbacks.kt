package createpassword

/**
 * What the create-password screen tells its host: the new password, its repetition and the
 * versions of the documents (terms of use, privacy policy, custody terms, best execution policy)
 * the user accepted, each null when not shown.
 */
interface CreatePasswordCallbacks {
    fun onPasswordCreate(
        password: String,
        passwordRepeat: String,
        requestCode: Int?,
        resultCode: Int?,
        organizationId: Int?,
        walletId: Int?,
    )
}
