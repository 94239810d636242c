// Stand-in for RxHttp's rxhttp.wrapper.coroutines.Await: a request that is sent, and its reply
// parsed, each time await() is called.
package rxhttp.wrapper.coroutines

interface Await<T> {
    suspend fun await(): T
}
