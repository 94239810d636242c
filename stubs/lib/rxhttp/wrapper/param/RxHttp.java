// Stand-in for RxHttp's generated rxhttp.wrapper.param.RxHttp: a form POST to a path, which
// becomes multipart once a file is added. Paths without a scheme resolve against
// RxHttpPlugins' default domain.
package rxhttp.wrapper.param;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import rxhttp.RxHttpPlugins;

public class RxHttp {

    private final String path;
    private final List<String[]> fields = new ArrayList<>();
    private final List<Object[]> files = new ArrayList<>();

    private RxHttp(String path) {
        this.path = path;
    }

    public static RxHttp postForm(String path) {
        return new RxHttp(path);
    }

    /** A null value is sent as an empty field. */
    public RxHttp add(String key, Object value) {
        fields.add(new String[]{key, value == null ? "" : value.toString()});
        return this;
    }

    public RxHttp addFile(String key, File file) {
        files.add(new Object[]{key, file});
        return this;
    }

    public String getUrl() {
        String domain = RxHttpPlugins.getDefaultDomain();
        if (domain == null || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return domain.replaceAll("/+$", "") + "/" + path.replaceAll("^/+", "");
    }

    public Request buildRequest() {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (String[] field : fields) {
                form.add(field[0], field[1]);
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (String[] field : fields) {
                multipart.addFormDataPart(field[0], field[1]);
            }
            for (Object[] part : files) {
                File file = (File) part[1];
                String type = URLConnection.guessContentTypeFromName(file.getName());
                MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
                multipart.addFormDataPart((String) part[0], file.getName(), RequestBody.create(file, mediaType));
            }
            body = multipart.build();
        }
        return new Request.Builder().url(getUrl()).post(body).build();
    }
}
