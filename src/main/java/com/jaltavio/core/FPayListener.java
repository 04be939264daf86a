package com.jaltavio.core;

/**
 * The host app's result listener. Codes: 1000 success, 1001 payment failed, 1002 cancelled by the
 * user, 1003 invalid integration settings, 1004 unauthorised or invalid reference token, 1005 other
 * error, 1006 invalid order data.
 */
public interface FPayListener {

    void onTransactionSuccess(String transactionNo, String code);

    void onTransactionFailure(String message, String transactionNo, String code);

    void onTransactionCancelled(String code);
}
