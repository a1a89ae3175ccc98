package app.network;

import java.util.Map;

/**
 * The app's object graph as app.di2.ServiceLocator reads it: four maps from a service's class to
 * its instance, one for each way the locator hands services out.
 */
public interface ServiceLocator {
    Map getPinnedService();

    Map getBasicService();

    Map getOnlineService();

    Map getSecureService();
}
