// Stand-in for UMP (not served) ConsentForm and FormError.
package com.google.android.ump

interface ConsentForm {
    fun interface OnConsentFormDismissedListener { fun onConsentFormDismissed(error: FormError?) }
}

class FormError(val errorCode: Int, val message: String)
