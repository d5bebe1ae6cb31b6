/*
 * Builds the network component with a new NetworkModule and takes the ServerApi from its provider,
 * so each instance gets its own component.
 */
package app.order.list;

import app.net.api.ServerApi;
import app.net.component.DaggerAppComponent;
import app.net.module.NetworkModule;
import base.mvp.model.BaseModel;

public class OrdersModel implements BaseModel {

    public ServerApi api;

    public interface OrdersView {

    }

    public OrdersModel() {
        DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        builder.networkModule = new NetworkModule();

        api = builder.build().serverApiProvider.get();
    }
}
