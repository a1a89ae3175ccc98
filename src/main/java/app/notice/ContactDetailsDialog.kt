package app.notice

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.DialogFragment
import app.core.show
import app.res.StringIds
import app.style.ThemeRes
import app.ui.binding.CardTextButtonsBinding
import dk.weldabex.android.mb1.framework.ErrorMessageThrowable
import dk.weldabex.android.mb1.framework.network.exception.InvalidClientStateServiceException
import dk.weldabex.android.mb1.framework.network.exception.InvalidClientVersionServiceException
import dk.weldabex.android.mb1.framework.network.exception.InvalidRequestServiceException
import dk.weldabex.android.mb1.framework.network.exception.MobileBankServiceException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import kotlin.LazyThreadSafetyMode
import belnora.StringLookup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf

class ContactDetailsDialog : DialogFragment() {

    /**
     * Arguments are read once on the main thread, and a missing Notice fails fast with the !!
     * throw.
     */
    private val args: Notice by lazy(LazyThreadSafetyMode.NONE) {
        BundleCompat.getParcelable(
            requireArguments(),
            StringLookup.resolveString(2976),
            Notice::class.java
        )!!
    }

    private lateinit var binding: CardTextButtonsBinding

    override fun getTheme(): Int = ThemeRes.dialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CardTextButtonsBinding.inflate(inflater)

        when (val action = args.action) {
            is Notice.Action.ErrorAction -> {
                binding.titleText.setText(errorMessage(requireContext(), action.cause, action.retryable))
            }
            is Notice.Action.LabelAction -> {
                binding.titleText.setText(action.label)
                action.url?.let { binding.titleText.contentDescription = it }
            }
        }

        binding.captionText.setText(args.badge?.label)
        args.badge?.color?.let { binding.captionText.contentDescription = it }

        // The caption is hidden when the badge or its label is null or empty.
        binding.captionText.visibility = if (args.badge?.label.isNullOrEmpty()) View.GONE else View.VISIBLE
        args.title?.let { binding.secondaryButton.setText(it) }
        // The secondary button runs onPrimaryClick and the primary button runs onSecondaryClick.
        // Both post a result under args.text with a different key/value pair and then call H().
        binding.secondaryButton.setOnClickListener { onPrimaryClick(this, it) }
        // The primary button is shown and wired only for sticky notices. Otherwise it keeps its
        // layout default.
        if (args.isSticky) {
            binding.primaryButton.setOnClickListener { onSecondaryClick(this, it) }
            args.body?.let { binding.primaryButton.setText(it) }
            binding.primaryButton.show()
        }
        binding.subtitleText.setText(
            if (args.isVisible) getString(StringIds.visibleSubtitle) else getString(StringIds.hiddenSubtitle)
        )

        setCancelable(false)

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Expanded notices finish the host activity on dismiss. The activity check skips this when
        // the fragment is already detached.
        if (activity != null && args.isExpanded) {
            requireActivity().finish()
        }
        super.onDismiss(dialog)
    }

    companion object Factory {
        fun newInstance(data: Notice): ContactDetailsDialog = ContactDetailsDialog().apply {
            arguments = bundleOf(StringLookup.resolveString(13047) to data)
        }

        private fun onPrimaryClick(dialog: ContactDetailsDialog, view: View) {
            dialog.setFragmentResult(dialog.args.text, bundleOf(
                Pair(StringLookup.resolveString(2977), StringLookup.resolveString(2978))
            ))
            dialog.dismiss()
        }

        private fun onSecondaryClick(dialog: ContactDetailsDialog, view: View) {
            dialog.setFragmentResult(dialog.args.text, bundleOf(
                Pair(StringLookup.resolveString(2979), StringLookup.resolveString(2980))
            ))
            dialog.dismiss()
        }

        /**
         * A null cause always gives the generic error. Otherwise generic text is offered only when
         * retryable, so a non-retryable error shows its own message.
         */
        fun errorMessage(context: Context, e: Throwable?, retryable: Boolean): String? {
            if (e == null) return context.getString(StringIds.genericError)
            return errorMessage(context, e, if (retryable) context.getString(StringIds.genericError) else null)
        }

        @JvmStatic
        fun errorMessage(context: Context, e: Throwable, generic: String?): String? {
            return when (e) {
                is InvalidClientStateServiceException,
                is InvalidClientVersionServiceException,
                is InvalidRequestServiceException,
                is ErrorMessageThrowable -> e.message
                is MobileBankServiceException -> {
                    // A service exception wrapping an I/O failure counts as a connectivity
                    // problem, not a server error.
                    if (e.cause is IOException) {
                        context.getString(StringIds.networkError)
                    } else {
                        generic ?: e.message
                    }
                }
                is UnknownHostException,
                is SocketTimeoutException,
                is SSLHandshakeException -> {
                    context.getString(StringIds.networkError)
                }
                else -> generic ?: e.message
            }
        }
    }
}
