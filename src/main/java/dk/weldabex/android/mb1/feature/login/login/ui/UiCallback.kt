/*
 * Passes the factor dialog's three outcomes to LoginActivity, carrying the credentials captured at
 * construction. Postpone submits the login without the rememberMe flag, confirm submits the MitID
 * route with it, and dismissal resets the login screen's state. Every callback goes through
 * runOnUiThread, so the LoginActivity calls always run on the UI thread.
 */
package dk.weldabex.android.mb1.feature.login.login.ui

class UiCallback(
    private val activity: LoginActivity,
    private val userId: String,
    private val rememberMe: Boolean,
    private val userPin: String?,
    private val secretAppRandom: String?,
    private val biometricAppInstanceId: String?,
) : FactorPickerDialog.Listener {

    override fun onPostpone() {
        activity.runOnUiThread {
            continueLogin(
                activity,
                userId,
                userPin,
                secretAppRandom,
                biometricAppInstanceId
            )
        }
    }

    override fun onConfirm() {
        activity.runOnUiThread {
            continueLoginRemembered(
                activity,
                userId,
                rememberMe,
                userPin,
                secretAppRandom,
                biometricAppInstanceId
            )
        }
    }

    override fun onDismissed() {
        activity.runOnUiThread {
            resetLogin(
                activity
            )
        }
    }

    companion object {
        private fun resetLogin(activity: LoginActivity) {
            LoginActivity.resetLoginState(activity)
        }

        private fun continueLogin(
            activity: LoginActivity,
            userId: String, userPin: String?,
            secretAppRandom: String?,
            biometricAppInstanceId: String?
        ) {
            LoginActivity.submitLogin(
                activity,
                userId,
                userPin,
                secretAppRandom,
                biometricAppInstanceId
            )
        }

        /**
         * Only this path forwards rememberMe, because submitMitId is the one call here that takes
         * it.
         */
        private fun continueLoginRemembered(
            activity: LoginActivity,
            userId: String, rememberMe: Boolean,
            userPin: String?,
            secretAppRandom: String?,
            biometricAppInstanceId: String?,
        ) {
            LoginActivity.submitMitId(
                activity, userId, rememberMe, userPin, secretAppRandom, biometricAppInstanceId
            )
        }
    }
}
