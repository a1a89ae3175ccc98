package app.gartara;

import T8.o_2;

import dk.weldabex.android.mb1.feature.card.gartara.model.GetGartaRaRequest;

public interface GartaRaSource {
    /**
     * Returns an observable-like result for the request; nothing is fetched until it is used.
     */
    o_2 getGartaRa(GetGartaRaRequest request);
}
