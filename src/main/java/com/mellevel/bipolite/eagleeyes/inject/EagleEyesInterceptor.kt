/*
 * Checks each successful HTTP response for a JSON body whose errcode is 100001 and passes any
 * match, with its body text, to EagleEyes.emitResponse; the same response object is always
 * returned to the caller.
 */
package com.mellevel.bipolite.eagleeyes.inject

import com.mellevel.bipolite.eagleeyes.EagleEyes
import com.mellevel.bipolite.eagleeyes.util.responseBody2String
import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONObject

class EagleEyesInterceptor : Interceptor {
    var gson = Gson()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (response.isSuccessful) {
            // Any failure here, such as a missing body or text that is not a JSON object, is
            // swallowed, so logging never breaks the request.
            runCatching {
                val respBodyStr = responseBody2String(response.body()!!)
                val errorCode = JSONObject(respBodyStr).optString("errcode")
                if ("100001" == errorCode) {
                    EagleEyes.emitResponse(response, respBodyStr)
                }
            }
        }
        return response
    }

}
