package androidx.biometric;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * The phone's biometric prompt for the tests: under Robolectric the platform prompt never calls
 * back, so the test answers through the callback the app registered, with the crypto object the
 * app handed the prompt, as the platform does after a recognised finger.
 */
public final class PromptDevice {
    private PromptDevice() {
    }

    /** The finger is recognised: the app's callback gets the app's own crypto object back. */
    public static void recognise(FragmentActivity activity) {
        BiometricViewModel model = new ViewModelProvider(activity).get(BiometricViewModel.class);
        BiometricPrompt.AuthenticationCallback callback = model.getClientCallback();
        if (callback == null) {
            throw new AssertionError("no biometric prompt is showing");
        }
        callback.onAuthenticationSucceeded(new BiometricPrompt.AuthenticationResult(model.getCryptoObject(),
                BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC));
    }
}
