// Stand-in for the unavailable outside library: base of a network response,
// keeping its json.
package com.umeng.common.net;

import org.json.JSONObject;

public class BaseResponse {

	protected JSONObject baseJson;

	public BaseResponse(JSONObject json) {
		this.baseJson = json;
	}
}
