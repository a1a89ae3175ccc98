/*
 * Holds two shared constants: the Kotlin Metadata annotation class, used to spot Kotlin classes,
 * and a single lock object.
 */
package app.json.reflect;

import kotlin.Metadata;

public abstract class MetadataRefs {
	private static final Class metadataClass = Metadata.class;
	private static final Object lock = new Object();

	public static final Object getLock() {
		return lock;
	}

	public static final Class getMetadataClass() {
		return metadataClass;
	}
}
