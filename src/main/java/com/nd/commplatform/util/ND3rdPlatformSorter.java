/*
 * Keeps a comma-separated list of third-platform ids in its own preferences file. recordPlatform
 * moves an id to the front, and sort places listed platforms in that order ahead of the others.
 */
package com.nd.commplatform.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.nd.commplatform.entry.NdThirdPartyPlatform;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** Orders the third platforms on the login screens: the most recently used first. */
public class ND3rdPlatformSorter {

	private final SharedPreferences preferences;

	public ND3rdPlatformSorter(Context context) {
		preferences = context.getSharedPreferences("nd_3rd_platform_order", Context.MODE_PRIVATE);
	}

	private List<String> order() {
		String saved = preferences.getString("order", "");
		// An empty saved string would split into a single empty id, so it maps to an empty list.
		// The copy into an ArrayList is needed because Arrays.asList has a fixed size and
		// recordPlatform removes and inserts.
		return new ArrayList<String>(saved.length() == 0 ? Collections.<String>emptyList() : Arrays.asList(saved.split(",")));
	}

	/** Puts the platform first in the order. */
	public void recordPlatform(Context context, String platformId) {
		List<String> order = order();
		// Removing first keeps each id once: an order of "b,a" becomes "a,b" after recording "a".
		order.remove(platformId);
		order.add(0, platformId);
		StringBuilder text = new StringBuilder();
		for (String id : order) {
			text.append(text.length() == 0 ? "" : ",").append(id);
		}
		// apply writes in the background, while the in-memory preferences see the new order at
		// once.
		preferences.edit().putString("order", text.toString()).apply();
	}

	/** The platforms, used ones first (most recent first), the others in their given order. */
	public List<NdThirdPartyPlatform> sort(Context context, List<NdThirdPartyPlatform> platforms) {
		if (platforms == null) {
			return null;
		}
		final List<String> order = order();
		List<NdThirdPartyPlatform> sorted = new ArrayList<NdThirdPartyPlatform>(platforms);
		// Collections.sort is stable, so platforms with equal rank, including all unlisted ones,
		// keep their given order.
		Collections.sort(sorted, new Comparator<NdThirdPartyPlatform>() {
			@Override
			public int compare(NdThirdPartyPlatform a, NdThirdPartyPlatform b) {
				return rank(a) - rank(b);
			}

			private int rank(NdThirdPartyPlatform platform) {
				int index = order.indexOf(platform.getPlatformType());
				// Unlisted platforms rank at Integer.MAX_VALUE / 2, so rank(a) - rank(b) stays
				// within int range and cannot overflow in compare.
				return index < 0 ? Integer.MAX_VALUE / 2 : index;
			}
		});
		return sorted;
	}
}
