/*
 * Builds a lookup from class to ServiceFactory out of a set of Binding pairs, copying them into
 * its own HashMap when constructed.
 */
package registry;

import inject.ServiceFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ServiceRegistry {
	private final Map bindings;

	public ServiceRegistry(Set bindings) {
		this.bindings = new HashMap();
		Iterator iterator = bindings.iterator();
		while (iterator.hasNext()) {
			Binding binding = (Binding) iterator.next();
			// If two bindings share a type, the one iterated last overwrites the earlier one.
			this.bindings.put(binding.getType(), binding.getFactory());
		}
	}

	public static class Binding {
		private final Class type;
		private final ServiceFactory factory;

		public Binding(Class type, ServiceFactory factory) {
			this.type = type;
			this.factory = factory;
		}

		final ServiceFactory getFactory() {
			return this.factory;
		}

		final Class getType() {
			return this.type;
		}
	}
}
