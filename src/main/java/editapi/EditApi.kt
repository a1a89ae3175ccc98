package editapi

import payments.EditPaymentApi

/** The edit-payment API as the view-model factory hands it to the edit presenter. */
class EditApi(api: EditPaymentApi) : EditPaymentApi by api
