/*
 * Implements ZalneRiaLoader by posting each event through ZalneRiaLogApi.postLoadEvent and passing
 * the Completable to BaseRepository.wrapCompletable with false. Instances come from
 * Companion.create, or from the static create that forwards to it, which takes the API from
 * ServiceLocator.
 */
package app.zalneria;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.di2.ServiceLocator;

import repository.BaseRepository;

import io.reactivex.rxjava3.core.Completable;

import zalneria.api.ZalneRiaLogApi;

import android.content.Context;

import dk.weldabex.android.mb1.feature.zalneria.model.ZalneRiaLoadEvent;

public final class ZalneRiaLoaderImpl extends BaseRepository implements ZalneRiaLoader {
    public static final Companion companion = new Companion(null);

    /** companion.create under the name the Kotlin screens call. */
    public static ZalneRiaLoader create(Context context) {
        return companion.create(context);
    }
    private final ZalneRiaLogApi dataSource;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final ZalneRiaLoader create(Context context) {
            return new ZalneRiaLoaderImpl(context, (ZalneRiaLogApi) ServiceLocator.companion.getInstance().create(ZalneRiaLogApi.class));
        }
    }

    public ZalneRiaLoaderImpl(Context context, ZalneRiaLogApi zalneRiaApi) {
        // The base class receives the application context rather than the Context passed in.
        super(context.getApplicationContext());
        this.dataSource = zalneRiaApi;
    }

    @Override
    public Completable load(ZalneRiaLoadEvent zalneRiaLoadEvent) {
        return wrapCompletable(this.dataSource.postLoadEvent(zalneRiaLoadEvent), false);
    }
}
