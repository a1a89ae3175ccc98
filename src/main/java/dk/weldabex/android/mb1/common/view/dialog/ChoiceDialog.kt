package dk.weldabex.android.mb1.common.view.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/**
 * A question with two or three answers (positive, negative and, where given, neutral). The answer
 * goes to the [Listener] that showed the dialog: the parent fragment when it was shown on a
 * fragment's child manager, else the activity, together with the arguments the caller passed in.
 * The dialog cannot be cancelled: the user must answer.
 */
class ChoiceDialog : DialogFragment() {

    enum class Option {
        POSITIVE, NEGATIVE, NEUTRAL
    }

    /**
     * Hosts implement the one method they name; the dialog calls [onChoiceSelected], whose default
     * passes the answer on to [onChoice] and from there to [onOptionSelected].
     */
    interface Listener {
        fun onOptionSelected(arguments: Bundle?, option: Option) {}

        fun onChoice(arguments: Bundle?, option: Option) = onOptionSelected(arguments, option)

        fun onChoiceSelected(arguments: Bundle?, option: Option) = onChoice(arguments, option)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        isCancelable = false
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(args.getString(KEY_TITLE))
            .setMessage(args.getString(KEY_MESSAGE))
            .setPositiveButton(args.getString(KEY_POSITIVE)) { _, _ -> answer(Option.POSITIVE) }
        args.getString(KEY_NEGATIVE)?.let { builder.setNegativeButton(it) { _, _ -> answer(Option.NEGATIVE) } }
        args.getString(KEY_NEUTRAL)?.let { builder.setNeutralButton(it) { _, _ -> answer(Option.NEUTRAL) } }
        return builder.create()
    }

    private fun answer(option: Option) {
        val listener = parentFragment as? Listener ?: activity as? Listener
        listener?.onChoiceSelected(BundleCompat.getParcelable(requireArguments(), KEY_ARGUMENTS, Bundle::class.java), option)
    }

    companion object Factory {
        private const val KEY_ARGUMENTS = "choice.arguments"
        private const val KEY_TITLE = "choice.title"
        private const val KEY_MESSAGE = "choice.message"
        private const val KEY_POSITIVE = "choice.positive"
        private const val KEY_NEGATIVE = "choice.negative"
        private const val KEY_NEUTRAL = "choice.neutral"

        /** The holder of the Java-style factory; see [Companion]. */
        @JvmField
        val companion: Companion = Companion

        /**
         * [arguments] come back unchanged with the answer, so a host with several questions can
         * tell them apart. Without [negativeText] or [neutralText] that button is left out.
         */
        @JvmStatic
        fun newInstance(
            activity: FragmentActivity,
            arguments: Bundle? = null,
            title: String? = null,
            message: String,
            positiveText: String,
            negativeText: String? = null,
            neutralText: String? = null
        ): ChoiceDialog = ChoiceDialog().apply {
            this.arguments = bundleOf(
                KEY_ARGUMENTS to arguments,
                KEY_TITLE to title,
                KEY_MESSAGE to message,
                KEY_POSITIVE to positiveText,
                KEY_NEGATIVE to negativeText,
                KEY_NEUTRAL to neutralText
            )
        }

        fun create(
            activity: FragmentActivity,
            arguments: Bundle? = null,
            title: String? = null,
            message: String,
            positive: String,
            negative: String? = null,
            neutral: String? = null
        ): ChoiceDialog = newInstance(activity, arguments, title, message, positive, negative, neutral)

        fun show(
            activity: FragmentActivity,
            arguments: Bundle?,
            title: String?,
            message: String,
            positiveText: String,
            negativeText: String?,
            neutralText: String?
        ): ChoiceDialog = newInstance(activity, arguments, title, message, positiveText, negativeText, neutralText)
    }

    /**
     * The factory in the form Java callers use it: the arguments of [Factory.newInstance] followed
     * by a mask whose bit i leaves argument i at its default (0 activity, 1 arguments, 2 title,
     * ... 6 neutral), and an unused marker.
     */
    object Companion {
        @JvmStatic
        fun createWithDefaults(
            companion: Companion,
            activity: FragmentActivity,
            arguments: Bundle?,
            title: String?,
            message: String,
            positiveText: String,
            negativeText: String?,
            neutralText: String?,
            mask: Int,
            marker: Any?
        ): ChoiceDialog = newInstance(
            activity,
            if (mask and 2 != 0) null else arguments,
            if (mask and 4 != 0) null else title,
            message,
            positiveText,
            if (mask and 32 != 0) null else negativeText,
            if (mask and 64 != 0) null else neutralText
        )
    }
}
