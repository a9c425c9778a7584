// Stand-in for the host web server's API (see README): only what this library calls.
package com.dassault_systemes.enovwebsrvr.ews0infra.interfaces;

/** A logon to the server; the factories hand out engines that work under it. */
public interface ENOVILogonToken {
}
