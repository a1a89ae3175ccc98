/*
 * Base for subjects: both an Observable that can be subscribed to and an Observer that can be fed
 * events.
 */
package rx.subject;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

public abstract class Subject extends Observable implements Observer {
    public Subject() {
    }

}
