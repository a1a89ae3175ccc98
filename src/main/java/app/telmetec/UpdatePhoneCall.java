package app.telmetec;

import android.content.Context;

import app.di2.ServiceLocator;
import callback.RequestCallback;
import cardapi.CardApi;
import dk.weldabex.android.mb1.feature.card.cardgeoregions.model.UpdatePhoneRequest;
import dk.weldabex.android.mb1.feature.card.cardgeoregions.model.UpdatePhoneResponse;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import repository.BaseRepository;

/**
 * Sets the phone number that the card's messages go to. The answer reaches the callback on the main thread; the
 * returned disposable (the callback itself) cancels the call.
 */
public final class UpdatePhoneCall extends BaseRepository {
    private final UpdatePhoneRequest request;

    public UpdatePhoneCall(Context context, UpdatePhoneRequest request) {
        super(context.getApplicationContext());
        this.request = request;
    }

    public Disposable execute(RequestCallback<UpdatePhoneResponse> callback) {
        CardApi api = (CardApi) ServiceLocator.Companion.getInstance().getService(CardApi.class);
        return BaseRepository.wrapSingle(this, api.updatePhone(request).subscribeOn(Schedulers.io()), false, 2, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(callback);
    }
}
