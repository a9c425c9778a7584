// Stand-in for the host web server's API (see README): only what this library calls.
package com.dassault_systemes.enovwebsrvr.ews0infra.infra;

/** A query the server could not run, such as one without a logon. */
public class ENOVWebException extends Exception {

	public ENOVWebException(String iMessage) {
		super(iMessage);
	}
}
