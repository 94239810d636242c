// Stand-in for RxHttp's rxhttp.toParser: turns a request into an Await that sends it through
// RxHttpPlugins' client when awaited and parses the reply with the given parser.
package rxhttp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.parse.AbstractParser

fun <T> RxHttp.toParser(parser: AbstractParser<T>): Await<T> = object : Await<T> {
    override suspend fun await(): T = withContext(Dispatchers.IO) {
        RxHttpPlugins.getOkHttpClient().newCall(buildRequest()).execute().use { parser.onParse(it) }
    }
}
