/*
 * An Annotations collection whose descriptor list comes from a lazy value of the storage manager,
 * built from the given computation. isEmpty and iterator both read that list, so whichever is
 * called first triggers the computation.
 */
package lazy.collections

import app.annotations.AnnotationDescriptor
import app.annotations.Annotations
import app.callback.LoadMoreListener
import lazy.storage.StorageManager
import lazy.storage.getValue

open class LazyList(storageManager: StorageManager, computation: LoadMoreListener) : Annotations {

    private val items: List<AnnotationDescriptor> by storageManager.createLazyValue(computation)

    override fun isEmpty(): Boolean {
        return items.isEmpty()
    }

    override fun iterator(): Iterator<AnnotationDescriptor> {
        return items.iterator()
    }

}
