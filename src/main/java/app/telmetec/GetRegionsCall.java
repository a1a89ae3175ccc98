package app.telmetec;

import android.content.Context;

import app.di2.ServiceLocator;
import callback.RequestCallback;
import cardapi.CardApi;
import dk.weldabex.android.mb1.feature.card.cardgeoregions.model.GetRegionsRequest;
import dk.weldabex.android.mb1.feature.card.cardgeoregions.model.GetRegionsResponse;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import repository.BaseRepository;

/**
 * Fetches a card's regions, card functions and phone numbers. The answer reaches the callback on the main thread; the
 * returned disposable (the callback itself) cancels the call.
 */
public final class GetRegionsCall extends BaseRepository {
    private final GetRegionsRequest request;

    public GetRegionsCall(Context context, GetRegionsRequest request) {
        super(context.getApplicationContext());
        this.request = request;
    }

    public Disposable execute(RequestCallback<GetRegionsResponse> callback) {
        CardApi api = (CardApi) ServiceLocator.Companion.getInstance().getService(CardApi.class);
        return BaseRepository.wrapSingle(this, api.getRegions(request.getCardId()).subscribeOn(Schedulers.io()), false, 2, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(callback);
    }
}
