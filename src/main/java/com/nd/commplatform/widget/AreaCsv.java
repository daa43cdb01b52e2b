/*
 * Loads the whole CSV into memory on first use and answers every query with a linear scan of the
 * rows, so a parent and its children are linked only by matching code strings. Cities are found by
 * turning a province name into its code and collecting the rows whose parent field equals that
 * code.
 */
package com.nd.commplatform.widget;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Province and city table of the user info screen, read once from the asset nd_area.csv. Each line is
 * "code,name,parentCode" with the administrative division code; a province has an empty parent code.
 */
public class AreaCsv {

	private static AreaCsv instance;
	private final List<String[]> rows = new ArrayList<String[]>();

	/**
	 * The Context is read only on the first call; a failed read still installs an instance, empty
	 * or partial, that later calls reuse.
	 */
	public static synchronized AreaCsv getInstance(Context context) {
		if (instance == null) {
			instance = new AreaCsv(context);
		}
		return instance;
	}

	private AreaCsv(Context context) {
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("nd_area.csv"), "UTF-8"));
			try {
				for (String line; (line = reader.readLine()) != null; ) {
					// The limit -1 keeps trailing empty fields: "11,A," splits into three fields
					// with an empty parent, while the default split would give two and drop the
					// province row.
					String[] row = line.split(",", -1);
					// Lines with any other field count, blank lines and names containing commas
					// among them, are skipped.
					if (row.length == 3) {
						rows.add(row);
					}
				}
			} finally {
				reader.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private List<String> namesUnder(String parentCode) {
		List<String> names = new ArrayList<String>();
		for (String[] row : rows) {
			if (row[2].equals(parentCode)) {
				names.add(row[1]);
			}
		}
		return names;
	}

	public List<String> getProvinces() {
		return namesUnder("");
	}

	public List<String> getCities(String province) {
		return namesUnder(getCode(province));
	}

	/** The code of the first entry with this name, or "" when none has it. */
	public String getCode(String name) {
		for (String[] row : rows) {
			if (row[1].equals(name)) {
				return row[0];
			}
		}
		return "";
	}

	/** The name of the first entry with this code, or "" when none has it. */
	public String getName(String code) {
		for (String[] row : rows) {
			if (row[0].equals(code)) {
				return row[1];
			}
		}
		return "";
	}
}
