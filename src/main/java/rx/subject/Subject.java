package rx.subject;

import T8.k_2;
import T8.m_2;

/**
 * Common base for subjects such as LatestValueSubject; it declares no members of its own.
 */
public abstract class Subject extends k_2 implements m_2 {
    public Subject() {
    }

}
