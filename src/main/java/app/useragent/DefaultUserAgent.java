/*
 * Builds a user-agent string from product tokens. The Firebase component from createComponent
 * gathers the registered ProductToken set, which the constructor joins once. getUserAgent then
 * appends the ProductRegistry's products, which are joined again on each call.
 */
package app.useragent;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class DefaultUserAgent implements UserAgent {

    private final String tokenString;
    private final ProductRegistry registry;

    DefaultUserAgent(final Set tokens, final ProductRegistry productRegistry) {
        this.tokenString = joinTokens(tokens);
        this.registry = productRegistry;
    }

    public static Component createComponent() {
        return Component.builder(UserAgent.class).dependsOn(Dependency.setOf(ProductToken.class)).factory(container -> {
            final Set user_agent_token = container.getSet(ProductToken.class);
            return new DefaultUserAgent(user_agent_token, ProductRegistry.getInstance());
        }).build();
    }

    /**
     * Writes each token as product/version, in the set's iteration order, with single spaces
     * between tokens and none trailing. An empty set yields an empty result. For example, tokens
     * a/1 and b/2 give "a/1 b/2".
     */
    private static String joinTokens(final Set<ProductToken> toJoin) {
        final StringBuilder builder = new StringBuilder();
        final Iterator<ProductToken> iterator = toJoin.iterator();
        while (iterator.hasNext()) {
            final ProductToken next = iterator.next();
            builder.append(next.getProduct());
            builder.append('/');
            builder.append(next.getVersion());
            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }

    @Override
    public String getUserAgent() {
        // With an empty registry the fixed string is returned alone, so no trailing space is
        // added.
        if (registry.getProducts().isEmpty()) {
            return tokenString;
        }
        return tokenString + " " + joinTokens(registry.getProducts());
    }
}
