package dk.weldabex.android.oui.bridge

import android.content.Context
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import dk.weldabex.android.oui.bridge.model.BridgeFragmentParameters
import dk.weldabex.android.oui.bridge.model.launch.LaunchAction

@Keep
interface BaseBridgeInterface {

    /**
     * Init fragment with parameters.
     *
     * @param apiAccessToken token that can be used when api endpoints are accessed
     */
    fun init(
        initialParameters: BridgeFragmentParameters,
        apiAccessToken: String
    )

    /**
     * Get the newly constructed fragment that the host app will display.
     *
     * @return {@link Fragment} containing the micro front-end.
     */
    fun getFragment(context: Context): Fragment

    /**
     * This method will be called when a new oauth access token has been retrieved.
     *
     * @param apiAccessToken token that can be used when api endpoints are accessed
     */
    fun onUpdateApiAccessToken(apiAccessToken: String)

    /**
     * Use this method to let the MFE know when it is returning to the foreground.
     *
     * @param apiAccessToken token that can be used when api endpoints are accessed
     */
    fun onResume(apiAccessToken: String)

    /**
     * Use this method to let the MFE know that it's ok to refresh its data.
     */
    fun onRefreshData()

    /**
     * Use this method to let the MFE know when it is going into the background.
     */
    fun onPause()

    /**
     * Use this method to let the MFE destroy itself.
     */
    fun destroy()

    /**
     * Use this method to let the MFE know when it has loaded and is ready to show content.
     *
     * @param handleContentLoaded callback for contentLoaded event
     */
    fun onContentLoaded(handleContentLoaded: () -> Unit)

    /**
     * Use this method to tell app that it's time to launch the MFE.
     *
     * @param handleLaunchAction callback for launchAction event
     */
    fun onLaunchAction(handleLaunchAction: (LaunchAction) -> Unit)
}
