package app.net.module;

/**
 * The base network module: the OkHttp and Retrofit builder providers take it.
 */
public abstract class BaseModule {
}
