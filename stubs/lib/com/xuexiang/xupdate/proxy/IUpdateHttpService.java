// Stand-in for XUpdate's com.xuexiang.xupdate.proxy.IUpdateHttpService: sends the version check
// for XUpdate. The app supplies it.
package com.xuexiang.xupdate.proxy;

import java.util.Map;

public interface IUpdateHttpService {

    /** Posts params as a form to url and answers through callback, on any thread. */
    void asyncPost(String url, Map<String, Object> params, Callback callback);

    interface Callback {

        void onSuccess(String result);

        void onError(Throwable error);
    }
}
