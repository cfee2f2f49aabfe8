/*
 * Maps an error response body to an HttpError. A missing "code" key or an unrecognised code both
 * give UNKNOWN.
 */
package io.soltalix.support.utils.http

import org.json.JSONObject

object HttpErrorConverter {

    fun convert(body: String): HttpError {
        // A body that is not a JSON object throws JSONException instead of giving UNKNOWN.
        val json = JSONObject(body)
        if (!json.has("code")) return HttpError(HttpErrorCode.UNKNOWN)
        return HttpError(HttpErrorCode.of(json.getString("code")))
    }

}
