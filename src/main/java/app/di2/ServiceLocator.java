/*
 * Keeps one process-wide locator that hands out services from a graph object and caches each
 * result by class name. getOrCreate builds the locator once from a graph and stores it in the
 * static instance field. requireInstance and its aliases return that locator or throw if it was
 * never built, so getOrCreate or register must run first. Each lookup pulls from one of four
 * services on the graph and goes through getOrPut, which shares a single cache across all four.
 * reset clears that cache and replaces the CryptoHelper scope, so later lookups reload from the
 * graph.
 */
package app.di2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.KotlinNullPointerException;

import network.CryptoHelper;

import java.util.concurrent.ConcurrentHashMap;

import belnora.StringLookup;

public final class ServiceLocator {
    /**
     * Written only through setInstance. It is volatile so that the unlocked first read in
     * getOrCreate sees a locator set by another thread.
     */
    public static volatile ServiceLocator instance;
    private final app.network.ServiceLocator graph;
    /**
     * Replaced by resetScope and reset. It is volatile so that getScope in other threads sees the
     * new helper.
     */
    private volatile CryptoHelper scope;
    /**
     * Keyed by type.getName() and shared by all four lookups. If getFactory caches a type first,
     * getSingleton for that type returns the same object until reset clears the map.
     */
    private final ConcurrentHashMap instances;
    public static final ServiceLocatorCompanion companion = new ServiceLocatorCompanion(null);
    /**
     * Companion and INSTANCE point at the same object as companion, so calls through any of the
     * three names reach the same requireInstance and getOrCreate.
     */
    public static final ServiceLocatorCompanion Companion = companion;
    public static final ServiceLocatorCompanion INSTANCE = companion;


    public static final ServiceLocator getInstance() {
        return instance;
    }

    public static final void setInstance(ServiceLocator serviceLocator) {
        instance = serviceLocator;
    }

    /**
     * Each of the four loaders asks a different service on the graph for the type and throws if it
     * gets null back. That check also keeps null out of the ConcurrentHashMap, whose put rejects
     * null values.
     */
    private static final Object loadScoped(ServiceLocator locator, Class type) {
        Object service = locator.graph.getPinnedService().get(type);
        Intrinsics.checkNotNullExpressionValue(service, StringLookup.resolveString(4868));
        return service;
    }

    private static final Object loadFactory(ServiceLocator locator, Class type) {
        Object service = locator.graph.getBasicService().get(type);
        Intrinsics.checkNotNullExpressionValue(service, StringLookup.resolveString(4869));
        return service;
    }

    private static final Object loadProvider(ServiceLocator locator, Class type) {
        Object service = locator.graph.getOnlineService().get(type);
        Intrinsics.checkNotNullExpressionValue(service, StringLookup.resolveString(4871));
        return service;
    }

    private static final Object loadSingleton(ServiceLocator locator, Class type) {
        Object service = locator.graph.getSecureService().get(type);
        Intrinsics.checkNotNullExpressionValue(service, StringLookup.resolveString(4872));
        return service;
    }

    /**
     * The parameter check throws before any lookup when type is null. The loader lambda runs only
     * when getOrPut finds no cached object of this type.
     */
    public final Object getScoped(Class type) {
        Intrinsics.checkNotNullParameter(type, StringLookup.resolveString(4873));
        return getOrPut(type, () -> loadScoped(this, type));
    }

    public final Object getFactory(Class type) {
        Intrinsics.checkNotNullParameter(type, StringLookup.resolveString(4874));
        return getOrPut(type, () -> loadFactory(this, type));
    }

    public final Object getProvider(Class type) {
        Intrinsics.checkNotNullParameter(type, StringLookup.resolveString(4875));
        return getOrPut(type, () -> loadProvider(this, type));
    }

    public final Object getSingleton(Class type) {
        Intrinsics.checkNotNullParameter(type, StringLookup.resolveString(4876));
        return getOrPut(type, () -> loadSingleton(this, type));
    }

    /**
     * Leaves the cached services alone; reset calls this after clearing them.
     */
    public final void resetScope() {
        scope = new CryptoHelper();
    }

    private ServiceLocator(app.network.ServiceLocator graph) {
        this.graph = graph;
        this.scope = new CryptoHelper();
        this.instances = new ConcurrentHashMap<>();
    }

    /* synthetic */ public ServiceLocator(app.network.ServiceLocator graph, DefaultConstructorMarker marker) {
        this(graph);
    }

    public static final class ServiceLocatorCompanion {
        private ServiceLocatorCompanion() {
        }

        public final ServiceLocator getInstance() {
            return requireInstance();
        }

        public final ServiceLocator current() {
            return requireInstance();
        }

        public final ServiceLocator getRegistry() {
            return requireInstance();
        }

        public final ServiceLocator getContainer() {
            return requireInstance();
        }

        /* synthetic */ public ServiceLocatorCompanion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Throws KotlinNullPointerException instead of returning null, so every companion
         * accessor, obtain, current and instance fails fast when getOrCreate has not run. The
         * static getInstance is the only accessor here that can return null.
         */
        public final ServiceLocator requireInstance() {
            ServiceLocator instance = ServiceLocator.getInstance();
            if (instance != null) {
                return instance;
            } else {
                throw new KotlinNullPointerException(StringLookup.resolveString(10933));
            }
        }

        /**
         * Uses double-checked creation. The unlocked read returns an existing locator at once, and
         * the second read inside the lock stops two threads that both saw null from building two
         * locators. A graph passed after the first creation is ignored.
         */
        public final ServiceLocator getOrCreate(app.network.ServiceLocator serviceLocator) {
            Intrinsics.checkNotNullParameter(serviceLocator, StringLookup.resolveString(10934));
            ServiceLocator locator = ServiceLocator.getInstance();
            if (locator != null) {
                return locator;
            }
            synchronized (this) {
                ServiceLocator create = ServiceLocator.getInstance();
                if (create == null) {
                    create = new ServiceLocator(serviceLocator, null);
                    ServiceLocator.setInstance(create);
                }
                return create;
            }
        }
    }

    public final CryptoHelper getScope() {
        return scope;
    }

    public static final ServiceLocator obtain() {
        return companion.requireInstance();
    }

    /**
     * Returns the cached object when it is an instance of type. Otherwise it calls factory and
     * stores the result under the class name, overwriting any entry. isInstance is false for a
     * missing entry, so null counts as a miss.
     */
    private final Object getOrPut(Class type, kotlin.jvm.functions.Function0 factory) {
        Object cached = instances.get(type.getName());
        if (type.isInstance(cached)) {
            Intrinsics.checkNotNull(cached, StringLookup.resolveString(4870));
            return cached;
        }
        Object created = factory.invoke();
        instances.put(type.getName(), created);
        return created;
    }

    // The names the callers use for the same lookups.

    public static ServiceLocator register(app.network.ServiceLocator graph) {
        return companion.getOrCreate(graph);
    }

    public static ServiceLocator current() {
        return companion.requireInstance();
    }

    public static ServiceLocator instance() {
        return companion.requireInstance();
    }

    /**
     * Goes through getSingleton. type.cast throws ClassCastException when the object found is not
     * of type.
     */
    public final <T> T get(Class<T> type) {
        return type.cast(getSingleton(type));
    }

    public final <T> T getService(Class<T> type) {
        return get(type);
    }

    public final <T> T resolve(Class<T> type) {
        return get(type);
    }

    public final <T> T find(Class<T> type) {
        return get(type);
    }

    public final <T> T require(Class<T> type) {
        return get(type);
    }

    /**
     * Goes through getFactory and the shared cache, so repeated calls return the same cached
     * object until reset.
     */
    public final <T> T create(Class<T> type) {
        return type.cast(getFactory(type));
    }

    public final <T> T createService(Class<T> type) {
        return create(type);
    }

    /** The name the document repository takes its raw-URL service by: {@link #createAlternate}. */
    public final <T> T createRawService(Class<T> type) {
        return createAlternate(type);
    }

    /**
     * Goes through getProvider and the same shared cache as the other lookups.
     */
    public final <T> T createAlternate(Class<T> type) {
        return type.cast(getProvider(type));
    }

    /** Drops the cached services and the scope, as at the end of a session. */
    public final void reset() {
        instances.clear();
        resetScope();
    }
}
