/*
 * Stand-in for the mobile ads SDK, which no registry here serves and whose ad network is not
 * reached: it keeps only the members this app calls, and no ad ever loads or shows.
 */
package com.google.android.gms.ads.doubleclick;

public class PublisherAdRequest {
	public static class Builder {
		public PublisherAdRequest build() {
			return new PublisherAdRequest();
		}
	}
}
