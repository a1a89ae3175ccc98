package loginflow

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The log-in screen's own record of whether its user has logged in: login marks it and reports
 * back once, logout clears it.
 */
class LoginManager {
    @Volatile
    private var loggedIn = false

    fun isLoggedIn(): Boolean = loggedIn

    fun login(onLoggedIn: Runnable): Disposable =
        Completable.fromAction { loggedIn = true }.subscribe { onLoggedIn.run() }

    fun logout() {
        loggedIn = false
    }
}
