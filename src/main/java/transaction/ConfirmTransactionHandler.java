package transaction;

import android.content.Context;

import app.di2.ServiceLocator;

import callback.RequestCallback;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import remote.api.PaymentApi;
import request.RequestHandler;

/** Asks the bank how the payments approved under a token (mandate id) went. */
public final class ConfirmTransactionHandler implements RequestHandler {
    private final Context context;
    private final String tokenId;

    public ConfirmTransactionHandler(Context context, String tokenId) {
        this.context = context;
        this.tokenId = tokenId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Disposable execute(RequestCallback callback) {
        return ServiceLocator.Companion.getInstance().get(PaymentApi.class).getApprovalState(tokenId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(callback);
    }
}
