/*
 * Wraps a server JSON reply, handing it to BaseResponse and keeping the same object for getJson.
 */
package com.umeng.fb.model;

import com.umeng.common.net.BaseResponse;

import org.json.JSONObject;

public class FeedbackResponse extends BaseResponse {

	private JSONObject json;

	public FeedbackResponse(JSONObject json) {
		super(json);
		this.json = json;
	}

	/**
	 * @return the json
	 */
	public JSONObject getJson() {
		return json;
	}

}
