/*
 * Stand-in for the native library "esafe-constant" that com.renrafen.ysd.util.ConstantHelp loads.
 * The real library and its values are not available; each function returns a placeholder value of
 * this stand-in's own: cache file names and their keys, the key and default of the WeChat app id,
 * and the WeChat login state.
 * Build: gcc -shared -fPIC -I$JAVA_HOME/include -I$JAVA_HOME/include/linux \
 *            -o libesafe-constant.so esafe_constant.c
 */
#include <jni.h>

#define CONSTANT(name, value) \
    JNIEXPORT jstring JNICALL Java_com_renrafen_ysd_util_ConstantHelp_##name(JNIEnv *env, jobject self) \
    { \
        (void) self; \
        return (*env)->NewStringUTF(env, value); \
    }

/* Cache key under which the WeChat app id is kept. */
CONSTANT(getWxKey, "wx_app_id")
/* WeChat app id used while none is kept. */
CONSTANT(getWxKeyDefault, "wx0000000000000000")
/* State sent with the WeChat login request. */
CONSTANT(getWxStateUrl, "stub_wx_login_state")
CONSTANT(getAppCacheEncrypt, "stub-app-key")
CONSTANT(getAppCacheFileName, "app_cache")
CONSTANT(getUserCacheEncrypt, "stub-user-key")
CONSTANT(getUserCacheFileName, "user_cache")
