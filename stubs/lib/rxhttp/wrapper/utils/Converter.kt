// Stand-in for RxHttp's rxhttp.wrapper.utils.convert: reads a reply body as JSON of the given type.
package rxhttp.wrapper.utils

import java.io.IOException
import java.lang.reflect.Type

import okhttp3.Response

@Throws(IOException::class)
fun <R> Response.convert(type: Type): R {
    val json = body?.string() ?: throw IOException("Response has no body: ${request.url}")
    return GsonUtil.fromJson<R>(json, type) ?: throw IOException("Response body is empty: ${request.url}")
}
