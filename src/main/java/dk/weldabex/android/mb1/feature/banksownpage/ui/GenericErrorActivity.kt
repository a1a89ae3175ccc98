package dk.weldabex.android.mb1.feature.banksownpage.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import dk.weldabex.android.mb1.feature.banksownpage.ui.ScreenPaddings as ViewSpacing
import app.notice.BaseActivity
import app.res.StringIds
import app.ui.binding.ToolbarLayoutBinding
import belnora.StringLookup

/**
 * Landing page for displaying a generic error message.
 *
 */
class GenericErrorActivity : BaseActivity() {
    companion object {
        /** The companion under the name the Java callers use. */
        @JvmField
        val launcher: Companion = this

        /**
         * Create an {@link Intent} to launch the {@link GenericErrorActivity}.
         *
         * @param context   The context.
         * @param errorText The text to display in the error page.
         * @return The launch {@link Intent}.
         */
        fun createIntent(context: Context, errorText: String): Intent {
            // setFlags replaces any flags already on the intent, so FLAG_ACTIVITY_NO_ANIMATION is
            // the only one set.
            return Intent(context, GenericErrorActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION).putExtra(StringLookup.lookup(13215), errorText)
        }

        private fun onCloseClicked(activity: GenericErrorActivity, view: View) {
            activity.finish()
        }

        private fun onNavigateUpClicked(activity: GenericErrorActivity, view: View) {
            activity.finish()
        }
    }

    private lateinit var binding: ToolbarLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding is inflated before setContentView so that its root can be installed as the
        // content view.
        binding = ToolbarLayoutBinding.inflate(LayoutInflater.from(this))

        title = getString(StringIds.generic_error_title)

        setContentView(binding.root)

        val activity = this
        binding.actionButton.setOnClickListener { onCloseClicked(activity, it) }

        // If the extra is absent, getStringExtra returns null and that null is passed as the
        // format argument.
        binding.titleText.text = getString(StringIds.generic_error_text, intent.getStringExtra(StringLookup.lookup(13215)))

        // The same container is given for both fullscreen and non-fullscreen modes, so it gets
        // padding in either mode.
        ViewSpacing.applyPaddings(
            rootView = binding.root,
            toolbar = binding.toolbar,
            fullscreenContainer = binding.container,
            nonFullscreenContainer = binding.container,
            listOf(binding.toolbar)
        )

        // Up navigation and the action button both just finish this activity, returning to
        // whatever launched it.
        binding.toolbar.setNavigationOnClickListener { onNavigateUpClicked(activity, it) }

        tintToolbar(binding.toolbar)
    }
}
