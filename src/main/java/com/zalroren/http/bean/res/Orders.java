/*
 * Holds the order list two levels down: a success flag and message, then a page whose result holds
 * the OrderVo entries.
 */
package com.zalroren.http.bean.res;

import com.bramerix.identificaitonphoto.pay.entity.OrderVo;

import java.util.List;

/**
 * Response bean of v1/order: the caller's orders in page.result.
 */
public class Orders {
    public String success;
    public String msg;
    /**
     * page is null unless it is set, so getPage().getResult() needs a null check at both levels.
     */
    public Page page;

    public Page getPage() {
        return page;
    }

    public static class Page {
        public List<OrderVo> result;

        public List<OrderVo> getResult() { return result; }
    }
}
