package contact.api

import Db.f_2
import T8.o_2
import dk.weldabex.android.mb1.feature.settings.model.ContactInfoResponse

interface ContactApi {
    /**
     * Contact details come from this customer endpoint as a single response.
     */
    @f_2("/online-banking/bff-customer/v1/contact-details")
    fun fetchContactDetails(): o_2<ContactInfoResponse>
}
