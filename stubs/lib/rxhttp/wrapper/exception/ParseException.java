// Stand-in for RxHttp's rxhttp.wrapper.exception.ParseException: a reply that arrived but carries
// an error code of the app's protocol.
package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;

public class ParseException extends IOException {

    private final String errorCode;

    public ParseException(String code, String message, Response response) {
        super(message);
        this.errorCode = code;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
