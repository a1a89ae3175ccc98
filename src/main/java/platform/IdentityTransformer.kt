package platform

import app.notice.Transformer

/** The card transformer the view models get when the card mapping is switched off: each value stays as it is. */
class IdentityTransformer : Transformer {
    override fun transform(obj: Any?): Any? = obj
}
