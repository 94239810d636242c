// Stand-in for XUpdate's com.xuexiang.xupdate.listener.OnUpdateFailureListener: told why a version
// check or update stopped.
package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateError;

public interface OnUpdateFailureListener {
    void onFailure(UpdateError error);
}
