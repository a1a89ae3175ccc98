/*
 * Stand-in for tap-and-pay's TokenStatus (play-services-tapandpay is not served): a token's state
 * in the phone's wallet. Only the members the app calls.
 */
package com.google.android.gms.tapandpay.issuer;

public final class TokenStatus {
    private final int tokenState;
    private final boolean selected;

    public TokenStatus(int tokenState, boolean selected) {
        this.tokenState = tokenState;
        this.selected = selected;
    }

    public int getTokenState() {
        return tokenState;
    }

    public boolean isSelected() {
        return selected;
    }
}
