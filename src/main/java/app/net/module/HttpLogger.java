package app.net.module;

public class HttpLogger implements i.h0.a.a_2 {
    public HttpLogger(NetworkModule module) {
    }

    @Override
    public void a(String str) {
        d.e.a.a.a.d(35, null, str);
    }
}
