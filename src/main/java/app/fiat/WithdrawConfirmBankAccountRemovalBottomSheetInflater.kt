/*
 * Singleton factory that inflates the removal sheet's view binding. The sheet hands it to
 * BaseBottomSheetFragment, and the sheet's binding getter casts the base's binding back to this
 * type.
 */
package app.fiat

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalronex.application.databinding.BottomSheetWithdrawConfirmBankAccountRemovalBinding

object WithdrawConfirmBankAccountRemovalBottomSheetInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetWithdrawConfirmBankAccountRemovalBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): BottomSheetWithdrawConfirmBankAccountRemovalBinding {
        return BottomSheetWithdrawConfirmBankAccountRemovalBinding.inflate(inflater, parent, attachToParent)
    }
}
