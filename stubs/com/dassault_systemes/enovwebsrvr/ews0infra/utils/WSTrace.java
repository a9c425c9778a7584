// Stand-in for the host web server's API (see README): only what this library calls.
package com.dassault_systemes.enovwebsrvr.ews0infra.utils;

/** The trace of one method call; it writes to standard error when enabled. */
public class WSTrace {

	private final String method;
	private final boolean enabled;

	WSTrace(String iMethod, boolean iEnabled) {
		method = iMethod;
		enabled = iEnabled;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void println(String iLine) {
		if (enabled) System.err.println(method + ": " + iLine);
	}

	public void printError(String iError) {
		println("ERROR " + iError);
	}

	public void endMethod() {
		println("end");
	}
}
