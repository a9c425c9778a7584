// Stand-in for the host web server's API (see README): only what this library calls.
package com.dassault_systemes.enovwebsrvr.ews0infra.factory;

import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVWebException;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.StandInServer;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIQuery;

public class ENOVQueryFactory {

	/** A query engine on the token's server; a null token is no logon. */
	public static ENOVIQuery getQueryEngine(ENOVILogonToken iToken) throws ENOVWebException {
		if (iToken == null) throw new ENOVWebException("No logon token");
		return ((StandInServer.Token) iToken).server().newQuery();
	}
}
