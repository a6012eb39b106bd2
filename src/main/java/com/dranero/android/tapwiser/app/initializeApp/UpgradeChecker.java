package com.dranero.android.tapwiser.app.initializeApp;

import com.dranero.android.tapwiser.app.sharedPreferences.AccountPrefsHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Compares app versions by turning major.minor.revision into one number.
 */
public class UpgradeChecker {
	private String installedVersion;
	private String minimumVersion;
	
	public UpgradeChecker(AccountPrefsHelper accountPrefsHelper) {
	}

	private int[] parseVersion (final String version) {
		String tmpVersion = version;

		//	this strips out the ".debug" from the version, so that the regex pattern below will actually work
		tmpVersion = tmpVersion.replace(".debug","");

		// Accepts one or two digit major and minor parts, and an optional revision of up to two
		// digits.
		String regex = "^(\\d{1,2})\\.(\\d{1,2})\\.?(\\d{0,2})$";

		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(tmpVersion);

		// Parts the regex does not match stay at 0, so a string that does not match parses as
		// 0.0.0.
		int[] info = { 0 , 0 , 0};		// minor and revision will default to 0, just in case the regex search doesn't find exactly what we're looking for
		while (m.find()) {
			for (int j=1; j<=m.groupCount(); ++j) {
				if (!m.group(j).trim().isEmpty()) {
					info[j-1] = Integer.parseInt(m.group(j));
				}
			}
		}

		return info;
	}

	// Returns 0 when an upgrade is required, 1 when one is suggested and 2 otherwise.
	public int getUpgradeStatus() {
		installedVersion = AccountPrefsHelper.getCurrentAndroidAppVersion();
		minimumVersion = AccountPrefsHelper.getMinimumAndroidVersionRequired();

		// The built-in reference version 11.1 parses as 11, 1, 0.
		int[] latestVersionInfo = parseVersion("11.1");
		int[] minimumVersionInfo = parseVersion(minimumVersion);
		int[] installedVersionInfo = parseVersion(installedVersion);

		// Flattened as major*1000000 + minor*1000 + revision, so 11.1 gives 11001000 and parts up
		// to 999 never overlap the next one.
		int latestFlatVersionInfo = (latestVersionInfo[0] * 1000000) + (latestVersionInfo[1] * 1000) + latestVersionInfo[2];
		int minimumFlatVersionInfo = (minimumVersionInfo[0] * 1000000) + (minimumVersionInfo[1] * 1000) + minimumVersionInfo[2];
		int installedFlatVersionInfo = (installedVersionInfo[0] * 1000000) + (installedVersionInfo[1] * 1000) + installedVersionInfo[2];

		// Compares against the built-in reference version, not the installed one.
		if (latestFlatVersionInfo < minimumFlatVersionInfo)  return 0;

		if (latestFlatVersionInfo < installedFlatVersionInfo) return 1;

		return 2;

	}
	
}
