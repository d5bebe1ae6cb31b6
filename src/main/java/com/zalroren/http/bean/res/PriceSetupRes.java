/*
 * Holds the decoded price answer: success and msg carry its status, and obj lists the prices, each
 * entry pairing an order type with a double price.
 */
package com.zalroren.http.bean.res;

import java.util.List;

/**
 * Response bean of v1/priceSetup: one price per order type (GoodsType 0 to 4).
 */
public class PriceSetupRes {
    public String success;
    public String msg;
    public List<Price> obj;

    public List<Price> getObj() {
        return obj;
    }

    public static class Price {
        public int orderType;
        public double price;

        public int getOrderType() { return orderType; }
        public double getPrice() { return price; }
    }
}
