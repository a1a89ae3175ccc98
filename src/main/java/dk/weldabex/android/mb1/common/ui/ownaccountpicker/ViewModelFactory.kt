/*
 * Builds the AccountsPresenter for the account picker sheet from a transfer repository and the
 * sheet's arguments.
 */
package dk.weldabex.android.mb1.common.ui.ownaccountpicker

import android.os.Build

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.account.AccountsPresenter

import dk.weldabex.android.mb1.common.model.MobileBankAccount
import dk.weldabex.android.mb1.feature.payment.transfer.model.PaymentType

import feature.transfer.TransferRepository

import androidx.core.os.BundleCompat

import belnora.StringLookup

class ViewModelFactory (private val sheet: OwnAccountBottomSheet): ViewModelProvider.Factory {
    /**
     * Whatever modelClass is asked for, an AccountsPresenter is returned and cast to T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
       AccountsPresenter(
            TransferRepository.factory.create(sheet.requireContext()),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 the typed lookup is used; a missing key yields null.
                sheet.requireArguments().getSerializable(
                    StringLookup.a(20679),
                    PaymentType::class.java
                )
            } else {
                // Older versions use the untyped lookup with a safe cast, so a value of another
                // type also becomes null.
                @Suppress("DEPRECATION")
                sheet.requireArguments().getSerializable(StringLookup.a(20679)) as? PaymentType
                },
            BundleCompat.getParcelableArrayList(
                    sheet.requireArguments(),
                    StringLookup.a(20681),
                    MobileBankAccount::class.java
                )
            ) as T
}
