/*
 * Stand-in for tap-and-pay's PushTokenizeRequest (play-services-tapandpay is not served): what the
 * bank hands the wallet app to add a card. Only the members the app calls.
 */
package com.google.android.gms.tapandpay.issuer;

public final class PushTokenizeRequest {
    public byte[] opaquePaymentCard;
    public int network;
    public int tokenServiceProvider;
    public String displayName;
    public String lastDigits;
    public UserAddress userAddress;

    private PushTokenizeRequest() {
    }

    public static final class Builder {
        private final PushTokenizeRequest request = new PushTokenizeRequest();

        public Builder setOpaquePaymentCard(byte[] value) { request.opaquePaymentCard = value; return this; }
        public Builder setNetwork(int value) { request.network = value; return this; }
        public Builder setTokenServiceProvider(int value) { request.tokenServiceProvider = value; return this; }
        public Builder setDisplayName(String value) { request.displayName = value; return this; }
        public Builder setLastDigits(String value) { request.lastDigits = value; return this; }
        public Builder setUserAddress(UserAddress value) { request.userAddress = value; return this; }

        public PushTokenizeRequest build() {
            return request;
        }
    }
}
