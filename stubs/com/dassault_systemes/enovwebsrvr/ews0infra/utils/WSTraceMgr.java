// Stand-in for the host web server's API (see README): only what this library calls.
package com.dassault_systemes.enovwebsrvr.ews0infra.utils;

/** Hands out method traces; tracing is off unless the system property wstrace is true. */
public class WSTraceMgr {

	public static WSTrace startMethod(String iTraceName, String iMethodName) {
		WSTrace sTrace = new WSTrace(iTraceName + " " + iMethodName, Boolean.getBoolean("wstrace"));
		sTrace.println("start");
		return sTrace;
	}

	public static void printError(Exception iError) {
		if (Boolean.getBoolean("wstrace")) System.err.println("ERROR " + iError);
	}
}
