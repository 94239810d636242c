// Stand-in for XUpdate's com.xuexiang.xupdate.proxy.IUpdateParser: turns the check reply into an
// UpdateEntity, at once or through a callback.
package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;

public interface IUpdateParser {

    UpdateEntity parseJson(String json) throws Exception;

    void parseJson(String json, IUpdateParseCallback callback) throws Exception;

    /** True when the result comes through the callback form. */
    boolean isAsyncParser();
}
