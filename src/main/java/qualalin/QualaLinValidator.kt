package qualalin

import mapper.PaymentSlipRequestMapper

/** The payment slip screen's request mapper, as the view model factory makes it. */
class QualaLinValidator : PaymentSlipRequestMapper()
