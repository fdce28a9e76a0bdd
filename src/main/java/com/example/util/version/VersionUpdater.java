/*
 * Compares two version names segment by segment as integers; the shorter name is padded with
 * zeros, so "1.2" equals "1.2.0".
 */
package com.example.util.version;

/** Compares dotted version names, e.g. "1.2.10" against "1.2.9". */
public class VersionUpdater {

	/** 1 when server is newer than local, -1 when older, 0 when the same. */
	public int compareVersions(String server, String local) {
		String[] serverParts = server.trim().split("\\.");
		String[] localParts = local.trim().split("\\.");
		// E.g. "1.2.10" against "1.2.9": the third segments give 10 > 9 and return 1, where a
		// plain string comparison would rank them the other way.
		for (int i = 0; i < Math.max(serverParts.length, localParts.length); i++) {
			int s = i < serverParts.length ? parsePart(serverParts[i]) : 0;
			int l = i < localParts.length ? parsePart(localParts[i]) : 0;
			if (s != l) {
				return s > l ? 1 : -1;
			}
		}
		return 0;
	}

	private static int parsePart(String part) {
		// Keeps only the leading digits, e.g. "10beta" gives 10 and "rc1" gives 0; a digit run too
		// long for an int makes parseInt throw NumberFormatException.
		String digits = part.replaceAll("\\D.*", "");
		return digits.length() == 0 ? 0 : Integer.parseInt(digits);
	}
}
