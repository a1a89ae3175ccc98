/*
 * Factories for Firebase components that each add one ProductToken to the shared token set. The
 * token's value is either fixed, or computed by a ValueResolver from the Android Context when the
 * component is created.
 */
package app.useragent;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public abstract class ProductTokens {

    public interface ValueResolver {
        String resolve(Object o);
    }

    public static Component staticProductToken(final String product, final String value) {
        return Component.intoSet(ProductToken.of(product, value), ProductToken.class);
    }

    public static Component contextProductToken(final String product, final ValueResolver valueResolver) {
        return Component.intoSetBuilder(ProductToken.class).dependsOn(Dependency.required(Context.class)).factory(container -> ProductToken.of(product, valueResolver.resolve(container.get(Context.class)))).build();
    }
}
