/*
 * Declares the one operation for fetching GartaRa data as a Single, implemented by
 * GartaRaRepository.
 */
package app.gartara;

import io.reactivex.rxjava3.core.Single;

import dk.weldabex.android.mb1.feature.card.gartara.model.GetGartaRaRequest;

public interface GartaRaSource {
    Single getGartaRa(GetGartaRaRequest request);
}
