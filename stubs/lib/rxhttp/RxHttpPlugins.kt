// Stand-in for RxHttp's rxhttp.RxHttpPlugins: holds the OkHttpClient every request is sent with and
// the default domain that paths without a scheme resolve against.
package rxhttp

import okhttp3.OkHttpClient

object RxHttpPlugins {

    private var okClient: OkHttpClient? = null

    @Volatile
    private var domain: String? = null

    @JvmStatic
    @Synchronized
    fun init(client: OkHttpClient): RxHttpPlugins = apply { okClient = client }

    /** The client given to [init], or a plain one when nothing was given. */
    @JvmStatic
    @Synchronized
    fun getOkHttpClient(): OkHttpClient = okClient ?: OkHttpClient().also { okClient = it }

    @JvmStatic
    fun setDefaultDomain(url: String): RxHttpPlugins = apply { domain = url }

    /** Null until [setDefaultDomain] is called; paths are then sent as they are. */
    @JvmStatic
    fun getDefaultDomain(): String? = domain
}
