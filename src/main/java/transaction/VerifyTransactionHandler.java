package transaction;

import android.content.Context;

import app.di2.ServiceLocator;

import callback.RequestCallback;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import remote.api.PaymentApi;
import request.RequestHandler;

/** Asks the bank, at the address its confirmation named, whether a signed payment went through. */
public final class VerifyTransactionHandler implements RequestHandler {
    private final Context context;
    private final String url;

    public VerifyTransactionHandler(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Disposable execute(RequestCallback callback) {
        return ServiceLocator.Companion.getInstance().get(PaymentApi.class).verifyTransaction(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(callback);
    }
}
