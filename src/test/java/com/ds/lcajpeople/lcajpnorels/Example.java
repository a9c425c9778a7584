/*
 * Builds a StandInServer that holds two organizations, two persons, two projects, a process, a
 * role, a context and an assignment, then logs on to it. Field initializers run in declaration
 * order before the constructor body, so every object and the token already exist when the
 * constructor links them. main runs each relation lookup on this data and prints the V_id of each
 * result.
 */
package com.ds.lcajpeople.lcajpnorels;

import java.util.Arrays;
import java.util.stream.Collectors;

import com.dassault_systemes.enovwebsrvr.ews0infra.infra.StandInServer;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;

/** Fills the stand-in server with a small organization and prints what each lookup gives. */
public class Example {

	final StandInServer server     = new StandInServer();
	final ENOVIDataObject org      = server.addObject("RscOrg", "V_id", "ACME");
	final ENOVIDataObject lab      = server.addObject("RscOrg", "V_id", "LAB");
	final ENOVIDataObject ann      = server.addObject("RscPerson", "V_id", "ANN");
	final ENOVIDataObject bob      = server.addObject("RscPerson", "V_id", "BOB");
	/**
	 * Only this project's V_desc reads Public Workflow Context. LookupsTest expects Proj2 below,
	 * whose V_desc is Internal, not to be found by id.
	 */
	final ENOVIDataObject project  = server.addObject("RscProject", "V_id", "Proj1", "V_desc", "Public Workflow Context");
	final ENOVIDataObject internal = server.addObject("RscProject", "V_id", "Proj2", "V_desc", "Internal");
	/**
	 * V_resourceCtxt is stored as PROJ1, which differs in case from the project's V_id Proj1.
	 * LookupsTest still expects this process from getProcessObjects on the project.
	 */
	final ENOVIDataObject process  = server.addObject("WFProcess", "V_id", "Review", "V_resourceCtxt", "PROJ1");
	final ENOVIDataObject role     = server.addObject("RscRole", "V_id", "Reviewer");
	final ENOVIDataObject context  = server.addObject("RscContext", "V_id", "Proj1/Reviewer");
	final ENOVIDataObject assigned = server.addObject("RscAssignment", "V_id", "ANN as Reviewer");
	final ENOVILogonToken token    = server.logon();

	Example() {
		// StandInServer.link appends in the order given, so the Persons results come back as ANN
		// then BOB.
		server.link(org, "Persons", ann, bob);
		server.link(org, "Organizations", lab);
		server.link(ann, "PROJECT", project);
		server.link(ann, "ROLE", role);
		server.link(ann, "ORG", org);
		server.link(ann, "Contexts", context);
		// Assignments hang off the context, not off ANN, so getPersonAssignments is given the
		// context.
		server.link(context, "Assignments", assigned);
	}

	public static void main(String[] iArgs) {
		Example s = new Example();
		print("getPersonById(ann)", ENOVWebObjectOrganizationRels.getPersonById("ann", s.token));
		print("getOrganizationById(acme)", ENOVWebObjectOrganizationRels.getOrganizationById("acme", s.token));
		print("getOrgPersons(ACME)", ENOVWebObjectOrganizationRels.getOrgPersons(s.org, s.token));
		print("getOrgOrgs(ACME)", ENOVWebObjectOrganizationRels.getOrgOrgs(s.org, s.token));
		print("getRscProjectById(Proj1)", ENOVWebObjectOrganizationRels.getRscProjectById("Proj1", s.token));
		print("getProcessObjects(Proj1)", new ENOVWebObjectRscProjectRels().getProcessObjects(s.project, s.token));
		print("getProjectObjects(ANN)", ENOVWebObjectRscRelationRels.getProjectObjects(s.ann, s.token));
		print("getRoleObjects(ANN)", ENOVWebObjectRscRelationRels.getRoleObjects(s.ann, s.token));
		print("getOrganizationObjects(ANN)", ENOVWebObjectRscRelationRels.getOrganizationObjects(s.ann, s.token));
		print("getPersonAssignments(Proj1/Reviewer)", new ENOVWebObjectRscRelationRels().getPersonAssignments(s.context, s.token));
		print("getCtxList(ANN)", ENOVWebObjectRscRelationRels.getCtxList(s.ann, s.token));
	}

	/**
	 * Prints iJob, then the V_id of each object joined by commas, e.g. getOrgPersons(ACME) = ANN,
	 * BOB. A null array or element prints null, and an empty array prints nothing after the equals
	 * sign.
	 */
	private static void print(String iJob, ENOVIDataObject... iObjects) {
		String sIds = iObjects == null ? "null" : Arrays.stream(iObjects)
			.map(sObject -> sObject == null ? "null" : sObject.getAttrString("V_id")).collect(Collectors.joining(", "));
		System.out.println(iJob + " = " + sIds);
	}
}
