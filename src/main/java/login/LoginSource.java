package login;

import T8.o_2;

import dk.weldabex.android.mb1.feature.login.login.model.SCALoginRequest;

/**
 * Entry point for sending a login request.
 */
public interface LoginSource {

    o_2 login(SCALoginRequest request);
}
