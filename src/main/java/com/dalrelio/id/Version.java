package com.dalrelio.id;

import org.apache.log4j.Logger;

public class Version {

	/**
	 * Kept equal to the version in pom.xml.
	 */
	public static final String VERSION = "1.0.0";

	private static Logger logger = Logger.getLogger(Version.class);

	public static void logVersion() {
		logger.info("id-generator " + VERSION);
	}
}
