// Stand-in for the unavailable outside library: base of a network request,
// keeping its url.
package com.umeng.common.net;

public class BaseRequest {

	protected String baseUrl;

	public BaseRequest(String url) {
		this.baseUrl = url;
	}
}
