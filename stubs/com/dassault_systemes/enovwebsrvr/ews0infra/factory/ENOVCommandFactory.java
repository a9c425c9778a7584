// Stand-in for the host web server's API (see README): only what this library calls.
package com.dassault_systemes.enovwebsrvr.ews0infra.factory;

import com.dassault_systemes.enovwebsrvr.ews0infra.infra.StandInServer;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVICommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;

/** Command engines on the token's server; a null token is no logon and throws. */
public class ENOVCommandFactory {

	public static ENOVICommand getCommandEngine(ENOVILogonToken iToken) {
		return server(iToken).newCommand();
	}

	public static ENOVIClientCommand createClientCommand(String iName, ENOVILogonToken iToken) {
		return server(iToken).newClientCommand(iName);
	}

	private static StandInServer server(ENOVILogonToken iToken) {
		if (iToken == null) throw new IllegalStateException("No logon token");
		return ((StandInServer.Token) iToken).server();
	}
}
