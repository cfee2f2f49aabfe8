/*
 * Maps a failed Retrofit response's JSON error body to an HttpError keyed by its "code" string.
 */
package io.soltalix.support.extensions

import io.soltalix.support.utils.http.HttpError
import io.soltalix.support.utils.http.HttpErrorCode
import org.json.JSONObject
import retrofit2.Response

fun <T> Response<T>.httpError(): HttpError {
    // A missing body or a body without "code" yields UNKNOWN, while a body that is not JSON makes
    // JSONObject throw.
    val error = this.errorBody()?.string()
    error?.let {
        val json = JSONObject(it)
        if (!json.has("code")) return HttpError(HttpErrorCode.UNKNOWN)

        return HttpError(
            HttpErrorCode.of(json.getString("code"))
        )
    }
    return HttpError(HttpErrorCode.UNKNOWN)
}
