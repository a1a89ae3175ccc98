/*
 * Describes a submission for ClientApi: a non-empty list of items and an optional executor, which
 * requires a callback when it is present. Builder collects Releasable items and calls the
 * constructor with no callback. getCallback returns null in every case.
 */
package app.parcel3;

import app.auth2.Preconditions;

import app.modules.Releasable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import belnora.StringLookup;

public final class Request {
    private final List items;
    private final Executor executor;

    /**
     * Throws if items is null or empty. For example, calling build with no addItem calls fails
     * here. When an executor is given, a callback must also be non-null.
     */
    Request(List items, Callback callback, Executor executor, boolean z, byte[] bArr) {
        Preconditions.checkNotNullWithMessage(items, StringLookup.resolveString(24259));
        Preconditions.checkArgumentObject(!items.isEmpty(), StringLookup.resolveString(24260));
        if (executor != null) {
            Preconditions.checkNotNullWithMessage(callback, StringLookup.resolveString(24261));
        }
        this.items = items;
        this.executor = executor;
    }

    public static Builder builder() {
        return new Builder();
    }

    public List getItems() {
        return this.items;
    }

    public Callback getCallback() {
        return null;
    }

    public Executor getExecutor() {
        return this.executor;
    }

    public static class Builder {
        private Executor executor;
        /**
         * build hands this same list to the Request, so items added after build also show up in
         * that Request.
         */
        private final List items = new ArrayList();

        public Builder addItem(Releasable item) {
            this.items.add(item);
            return this;
        }

        public Request build() {
            return new Request(this.items, null, this.executor, true, null);
        }
    }
}
