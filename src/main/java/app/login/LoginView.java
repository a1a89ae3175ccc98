package app.login;

import auth.AuthPrompt;

/**
 * Screen operations that the login flow calls on its host.
 */
public interface LoginView {
    void dismiss();
    void showError(Integer num, String str);
    void showPrompt(AuthPrompt.PromptData prompt);
}
