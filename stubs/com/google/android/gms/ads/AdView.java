/*
 * Stand-in for the mobile ads SDK, which no registry here serves and whose ad network is not
 * reached: it keeps only the members this app calls, and no ad ever loads or shows.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A banner's place in a layout; it stays empty, so it takes no room. */
public class AdView extends FrameLayout {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Requests nothing: no ad network is here. */
	public void loadAd(AdRequest request) {
	}
}
