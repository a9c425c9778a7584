// Stand-in for the host web server's API (see README): only what this library calls.
package com.dassault_systemes.enovwebsrvr.ews0infra.infra;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVICommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIQuery;

/**
 * An in-memory server of data objects and named links from an object to others. Callers fill it
 * by code and open a logon token on it; the factories hand out engines that work on it.
 */
public class StandInServer {

	/** The link each command follows: a fixed name, or the value of the parameter named here. */
	private static final Map<String, String> COMMAND_LINKS = Map.of(
		"RscOrgGetChildrenCmd", "param:return",
		"RscRelationGetObjects", "param:RetType",
		"RscContextGetAssignments", "Assignments",
		"RscRelationGetCtxList", "Contexts");

	private final Map<String, DataObject> objects = new LinkedHashMap<>();
	private final Map<String, List<ENOVIDataObject>> links = new HashMap<>();

	public record Token(StandInServer server) implements ENOVILogonToken {
	}

	public record DataObject(String webType, String uuid, Map<String, String> attrs) implements ENOVIDataObject {
		public String getAttrString(String iAttr) {
			return attrs.get(iAttr);
		}

		public String getObjectUUID() {
			return uuid;
		}
	}

	public ENOVILogonToken logon() {
		return new Token(this);
	}

	/** Adds an object of the web type; iAttrs holds attribute names and values in turn. */
	public ENOVIDataObject addObject(String iWebType, String... iAttrs) {
		Map<String, String> sAttrs = new HashMap<>();
		for (int i = 0; i + 1 < iAttrs.length; i += 2) sAttrs.put(iAttrs[i], iAttrs[i + 1]);
		DataObject sObject = new DataObject(iWebType, UUID.randomUUID().toString(), sAttrs);
		objects.put(sObject.uuid(), sObject);
		return sObject;
	}

	/** Links iFrom to each of iTo under the link name (Persons, Organizations, PROJECT, ROLE, ORG, Assignments, Contexts). */
	public void link(ENOVIDataObject iFrom, String iLink, ENOVIDataObject... iTo) {
		links.computeIfAbsent(iFrom.getObjectUUID() + "/" + iLink, k -> new ArrayList<>()).addAll(Arrays.asList(iTo));
	}

	public ENOVIQuery newQuery() {
		return new Query();
	}

	public ENOVICommand newCommand() {
		return new Command();
	}

	public ENOVIClientCommand newClientCommand(String iName) {
		return new ClientCommand(iName);
	}

	/** The objects a command gives for the object with that UUID, or null when either is unknown. */
	private ENOVIDataObject[] run(String iCommand, String iUUID, Map<String, Object> iParams) {
		String sLink = COMMAND_LINKS.get(iCommand);
		if (sLink == null || iUUID == null || !objects.containsKey(iUUID)) return null;
		if (sLink.startsWith("param:")) sLink = String.valueOf(iParams.get(sLink.substring(6)));
		return links.getOrDefault(iUUID + "/" + sLink, List.of()).toArray(new ENOVIDataObject[0]);
	}

	private class Query implements ENOVIQuery {
		private String webType;
		private boolean caseSensitive;
		private final Map<String, List<String>> criteria = new LinkedHashMap<>();

		public void initialize(String iWebType) {
			webType = iWebType;
			criteria.clear();
		}

		public void setCaseSensitive(boolean iCaseSensitive) {
			caseSensitive = iCaseSensitive;
		}

		public void addCriteria(String iAttr, String iValue) {
			boolean sIn = iValue.startsWith("IN[") && iValue.endsWith("]");
			criteria.put(iAttr, sIn ? Arrays.asList(iValue.substring(3, iValue.length() - 1).split(";")) : List.of(iValue));
		}

		public ENOVIDataObject[] getQueryResults() {
			return objects.values().stream()
				.filter(sObject -> sObject.webType().equals(webType) && criteria.entrySet().stream()
					.allMatch(sCrit -> sCrit.getValue().stream().anyMatch(sValue -> matches(sObject.getAttrString(sCrit.getKey()), sValue))))
				.toArray(ENOVIDataObject[]::new);
		}

		private boolean matches(String iHeld, String iWanted) {
			return iHeld != null && (caseSensitive ? iHeld.equals(iWanted) : iHeld.equalsIgnoreCase(iWanted));
		}
	}

	private class Command implements ENOVICommand {
		private String name;
		private String uuid;
		private final Map<String, Object> params = new HashMap<>();
		private ENOVIDataObject[] results;

		public void setCommandName(String iName) {
			name = iName;
		}

		public void setObject(String iUUID) {
			uuid = iUUID;
		}

		public void addParameter(String iName, String iValue) {
			params.put(iName, iValue);
		}

		public boolean execute() {
			results = run(name, uuid, params);
			return results != null;
		}

		public ENOVIDataObject[] getResults() {
			return results;
		}
	}

	private class ClientCommand implements ENOVIClientCommand {
		private final String name;
		private final Map<String, Object> params = new HashMap<>();
		private ENOVIDataObject[] results;

		ClientCommand(String iName) {
			name = iName;
		}

		public void setParameter(String iName, Object iValue) {
			params.put(iName, iValue);
		}

		public void setParameter(String iName, Object iValue, boolean iOption) {
			setParameter(iName, iValue);
		}

		public void execute() {
			Object sObject = params.get("object");
			results = run(name, sObject instanceof ENOVIDataObject ? ((ENOVIDataObject) sObject).getObjectUUID() : null, params);
			if (results == null) throw new IllegalStateException(name + " failed");
		}

		public ENOVIDataObject[] getObjectResults(String iName) {
			return "objects".equals(iName) ? results : null;
		}
	}
}
