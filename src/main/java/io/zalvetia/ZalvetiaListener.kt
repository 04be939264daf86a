package io.zalvetia

/**
 * Result of Zalvetia.getDeviceDetails: the encoded device details, or why there are none.
 */
interface ZalvetiaListener {
    fun onSuccess(payload: String)
    fun onFailure(errorMsg: String)
}
