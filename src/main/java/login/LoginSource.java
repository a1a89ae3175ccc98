/*
 * Single-method source that turns an SCALoginRequest into an asynchronous Single result.
 */
package login;

import io.reactivex.rxjava3.core.Single;

import dk.weldabex.android.mb1.feature.login.login.model.SCALoginRequest;

public interface LoginSource {

    Single login(SCALoginRequest request);
}
