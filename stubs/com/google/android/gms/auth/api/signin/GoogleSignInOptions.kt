/* Stands in for Google Sign-In's options (play-services-auth; its JSON parse is shrunk as j): the scopes and account name. */
package com.google.android.gms.auth.api.signin

import org.json.JSONObject

class GoogleSignInOptions(val scopes: List<String>, val accountName: String?) {
    companion object {
        /** Parses stored options JSON; malformed JSON throws JSONException. */
        @JvmStatic
        fun j(json: String): GoogleSignInOptions {
            val obj = JSONObject(json)
            val scopes = obj.getJSONArray("scopes")
            return GoogleSignInOptions((0 until scopes.length()).map { scopes.getString(it) }, obj.optString("accountName").ifEmpty { null })
        }
    }
}
