// Stand-in for XUpdate's com.xuexiang.xupdate.listener.IUpdateParseCallback: receives the result of
// an asynchronous IUpdateParser; null means the reply held no version information.
package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateEntity;

public interface IUpdateParseCallback {
    void onParseResult(UpdateEntity updateEntity);
}
