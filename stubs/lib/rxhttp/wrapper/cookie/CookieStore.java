// Stand-in for RxHttp's rxhttp.wrapper.cookie.CookieStore: a CookieJar that keeps the cookies it is
// given in the file "cookies" of the given folder, so they outlive the process.
package rxhttp.wrapper.cookie;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieStore implements CookieJar {

    private final File file;
    /** Each cookie with the host it was set by, which parsing it back needs. */
    private List<Object[]> cookies;

    public CookieStore(File directory) {
        this.file = new File(directory, "cookies");
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> received) {
        List<Object[]> all = load();
        long now = System.currentTimeMillis();
        for (Cookie cookie : received) {
            for (Iterator<Object[]> it = all.iterator(); it.hasNext(); ) {
                Cookie old = (Cookie) it.next()[1];
                if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                        && old.path().equals(cookie.path())) {
                    it.remove();
                }
            }
            if (cookie.expiresAt() > now) {
                all.add(new Object[]{url.host(), cookie});
            }
        }
        write(all);
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Object[] entry : load()) {
            Cookie cookie = (Cookie) entry[1];
            if (cookie.expiresAt() > now && cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }

    private List<Object[]> load() {
        if (cookies != null) {
            return cookies;
        }
        cookies = new ArrayList<>();
        if (!file.isFile()) {
            return cookies;
        }
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int tab = line.indexOf('\t');
                HttpUrl url = tab > 0 ? HttpUrl.parse("http://" + line.substring(0, tab) + "/") : null;
                Cookie cookie = url == null ? null : Cookie.parse(url, line.substring(tab + 1));
                if (cookie != null) {
                    cookies.add(new Object[]{url.host(), cookie});
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return cookies;
    }

    private void write(List<Object[]> all) {
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            for (Object[] entry : all) {
                writer.write(entry[0] + "\t" + entry[1] + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
