// Stand-in for the mobile ads SDK's AdRequest, which no package registry here serves: a request
// carries nothing and asks no server.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
