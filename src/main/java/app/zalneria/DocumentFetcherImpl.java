/*
 * Implements DocumentFetcher by calling getRegistry on a ZalneRiaRegistryApi and passing the
 * Single through BaseRepository.wrapSingle with false. Companion.create builds an instance with
 * the API from ServiceLocator.
 */
package app.zalneria;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.di2.ServiceLocator;

import repository.BaseRepository;

import io.reactivex.rxjava3.core.Single;

import zalneria.api.ZalneRiaRegistryApi;

import android.content.Context;

public final class DocumentFetcherImpl extends BaseRepository implements DocumentFetcher {
    public static final Companion companion = new Companion(null);
    private final ZalneRiaRegistryApi dataSource;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final DocumentFetcher create(Context context) {
            return new DocumentFetcherImpl(context, (ZalneRiaRegistryApi) ServiceLocator.companion.getInstance().create(ZalneRiaRegistryApi.class));
        }
    }

    public DocumentFetcherImpl(Context context, ZalneRiaRegistryApi documentApi) {
        // The base class receives the application context rather than the Context passed in.
        super(context.getApplicationContext());
        this.dataSource = documentApi;
    }

    @Override
    public Single fetch(String str) {
        return wrapSingle(this.dataSource.getRegistry(str), false);
    }
}
