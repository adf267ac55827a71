/*
 * The callback of one request. HttpModel calls exactly one of its two methods, once and on the
 * main thread.
 */
package com.special.synthesize.common.http.assist.view

/**
 * The answer to a request, on the main thread: [onSuccess] with the envelope's message, its data
 * as text and parsed into T, or [onFailure] with the envelope's or the HTTP code and, as subCode,
 * the HTTP status (both -1 when no answer came).
 */
abstract class HttpCommonView<T> {
    abstract fun onSuccess(message: String, data: String?, code: Int, t: T?)

    abstract fun onFailure(code: Int, subCode: Int, message: String?, data: String?)
}
