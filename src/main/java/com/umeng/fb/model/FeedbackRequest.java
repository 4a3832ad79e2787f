/*
 * Carries a feedback action name, its JSON body and the target URL, which is passed to BaseRequest
 * and also kept here.
 */
package com.umeng.fb.model;

import com.umeng.common.net.BaseRequest;

import org.json.JSONObject;

public class FeedbackRequest extends BaseRequest {
	public String action;
	public JSONObject body;

	public String url;

	public FeedbackRequest(String action, JSONObject body, String url) {
		super(url);
		this.action = action;
		this.body = body;
		this.url = url;
	}

}
