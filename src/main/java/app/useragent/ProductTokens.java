package app.useragent;

import android.content.Context;

import components.ComponentBuilder;
import components.ComponentDependency;

/**
 * Factory helpers that contribute ProductToken entries to the component set consumed by
 * DefaultUserAgent.
 */
public abstract class ProductTokens {

    public interface ValueResolver {
        String resolve(Object o);
    }

    /**
     * Token with a fixed value, known when the component is declared.
     */
    public static ComponentBuilder staticProductToken(final String product, final String value) {
        return ComponentBuilder.instance(ProductToken.of(product, value), ProductToken.class);
    }

    /**
     * Token whose value is computed from the Context when the container builds it; it requires
     * Context to be available.
     */
    public static ComponentBuilder contextProductToken(final String product, final ValueResolver valueResolver) {
        return ComponentBuilder.setBuilder(ProductToken.class).dependsOn(ComponentDependency.required(Context.class)).factory(container -> ProductToken.of(product, valueResolver.resolve(container.get(Context.class)))).build();
    }
}
