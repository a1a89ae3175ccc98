package app.login;

import androidx.biometric.BiometricPrompt;

/**
 * Screen operations that the login flow calls on its host.
 */
public interface LoginView {
    void dismiss();
    default void showError(Integer num, String str) { onAuthenticationError(num, str); }
    default void showPrompt(BiometricPrompt.CryptoObject prompt) { onAuthenticationSucceeded(prompt); }

    // The screens implement the prompt's outcome under these names; an implementation overrides
    // one name of each pair, which the other then reaches.

    default void onAuthenticationSucceeded(BiometricPrompt.CryptoObject cryptoObject) {
        showPrompt(cryptoObject);
    }

    default void onAuthenticationError(Integer errCode, String errMsg) {
        showError(errCode, errMsg);
    }
}
