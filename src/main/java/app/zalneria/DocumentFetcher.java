/*
 * Fetches a ZalneRiaRegistry for a string argument as a Single.
 */
package app.zalneria;

import dk.weldabex.android.mb1.feature.zalneria.model.ZalneRiaRegistry;
import io.reactivex.rxjava3.core.Single;

public interface DocumentFetcher {
    Single<ZalneRiaRegistry> fetch(String str);
}
