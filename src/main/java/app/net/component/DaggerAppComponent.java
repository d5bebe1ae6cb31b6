/*
 * Builds the network object graph once per component: a single RetrofitProvider, fed by the
 * Retrofit and OkHttp builder providers, is shared by the ServerApi and PhotoApi providers, so
 * both services come from the same Retrofit source. Callers go through builder(), may set
 * networkModule, then call build().
 */
package app.net.component;

import app.net.api.PhotoApi;
import app.net.api.ServerApi;
import app.net.module.PhotoApiProvider;
import app.net.module.NetworkModule;
import app.net.module.OkHttpBuilderProvider;
import app.net.module.ServerApiProvider;
import app.net.module.RetrofitBuilderProvider;
import app.net.module.RetrofitProvider;

import javax.inject.Provider;

/**
 * The network component: wires the module's providers into the two API services.
 */
public final class DaggerAppComponent {
    public final Provider<ServerApi> serverApiProvider;
    public final Provider<PhotoApi> photoApiProvider;

    private DaggerAppComponent(NetworkModule module) {
        RetrofitProvider retrofitProvider = new RetrofitProvider(module,
                new RetrofitBuilderProvider(module), new OkHttpBuilderProvider(module));
        serverApiProvider = new ServerApiProvider(module, retrofitProvider);
        photoApiProvider = new PhotoApiProvider(module, retrofitProvider);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public NetworkModule networkModule;

        public DaggerAppComponent build() {
            // A null module gets a default NetworkModule here, so build() works even when nothing
            // was set.
            if (networkModule == null) {
                networkModule = new NetworkModule();
            }
            return new DaggerAppComponent(networkModule);
        }
    }
}
