/*
 * Exposes compareVersion as an alias that forwards both arguments unchanged to the inherited
 * compareVersions.
 */
package com.example.util.update;

/** The same comparison as util.version.VersionUpdater, under the name the start screen used. */
public class VersionUpdater extends com.example.util.version.VersionUpdater {

	public int compareVersion(String server, String local) {
		return compareVersions(server, local);
	}
}
