/*
 * Generic response wrapper holding a result code, a message, one data entity of type D and a list
 * of type I; only result code 1 counts as success, so 0 or any other code is failure.
 */
package com.zalroren.http.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用请求结果
 */
public class HttpResult<D, I> {

	/** 结果码 */
	private int ResponseCode;

	/** 结果描述 */
	private String ResponseMsg;

	/** 列表数据 */
	private List<I> listData;

	/** 单个数据实体 */
	private D Data;

	public D getData() {
		return Data;
	}

	/**
	 * Replaces a null list with a new empty one and keeps it, so callers never get null and items
	 * added to the returned list stay in this result.
	 */
	public List<I> getListData() {
		if (null == listData)
			listData = new ArrayList<>();
		return listData;
	}

	public int getResponseCode() {
		return ResponseCode;
	}

	public String getResponseMsg() {
		return ResponseMsg;
	}

	/**
	 * 是否成功
	 */
	public boolean isSuccess() {
		return this.ResponseCode == 1;
	}

	public void setData(D data) {
		Data = data;
	}

	public void setListData(List<I> listData) {
		this.listData = listData;
	}

	public void setResponseCode(int responseCode) {
		ResponseCode = responseCode;
	}

	public void setResponseMsg(String responseMsg) {
		ResponseMsg = responseMsg;
	}
}
