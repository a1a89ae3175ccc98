/*
 * Callback that receives a ResolvableResult.
 */
package app.cache.key;

import app.availability.ResolvableResult;

public interface ResultListener {
    void onResult(ResolvableResult result);
}
