package biometric

/** The offer to turn on biometric log-in, under the name the home screen uses. */
typealias BiometricActivationPrompt = app.login.LoginPresenter
