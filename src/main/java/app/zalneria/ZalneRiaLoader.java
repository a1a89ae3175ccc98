package app.zalneria;

import app.reactive.RxCompletable;

import dk.weldabex.android.mb1.feature.zalneria.model.ZalneRiaLoadEvent;

/**
 * Sends a micro-frontend load event and completes when it is delivered.
 */
public interface ZalneRiaLoader {
    RxCompletable load(ZalneRiaLoadEvent zalneRiaLoadEvent);
}
