/* Stand-in for the Amazon ad bridge, an ad service not rebuilt here: it holds no ad to destroy. */
package com.social.Amazon;

public class AmazonAd {

	public static void destroy() {
	}
}
