/*
 * Unwraps Retrofit responses: a success body becomes a non-null value, and an error body becomes
 * an HttpException picked by the JSON "code" field or falls back to UNKNOWN.
 */
package io.soltalix.support.extensions

import io.soltalix.support.domain.http.HttpException
import io.soltalix.support.domain.http.HttpExceptionCode
import org.json.JSONObject
import retrofit2.Response

fun <T> Response<T>.real(): T {
    return body() ?: throw RuntimeException("real body can't be null")
}

fun <T> Response<T>.httpError(): HttpException {
    errorBody()?.string()?.let {
        // A body that is not valid JSON yields UNKNOWN
        runCatching { JSONObject(it) }.getOrNull()?.let { jsonObject ->
            if (jsonObject.has("code")) {
                // Only a top-level "code" key counts; valid JSON without it also falls through to
                // UNKNOWN.
                return HttpException(HttpExceptionCode.of(jsonObject.getString("code")))
            }
        }
    }

    return HttpException(HttpExceptionCode.UNKNOWN)
}
