/*
 * Checks each relation lookup against the data Example builds. JUnit creates a new instance for
 * each test method, so each test gets its own server, objects and links. The tests cover case
 * handling in id lookups, the order of linked children, behaviour without a logon token, and
 * objects that the token's server does not hold.
 */
package com.ds.lcajpeople.lcajpnorels;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import com.dassault_systemes.enovwebsrvr.ews0infra.infra.StandInServer;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;

public class LookupsTest {

	private final Example s = new Example();

	/**
	 * Varargs turn the listed objects into an array for assertArrayEquals. With no arguments it
	 * gives the empty array that the empty-result tests expect.
	 */
	private static ENOVIDataObject[] objects(ENOVIDataObject... iObjects) {
		return iObjects;
	}

	@Test
	public void personAndOrgByIdIgnoreTheGivenCase() {
		assertSame(s.ann, ENOVWebObjectOrganizationRels.getPersonById("ann", s.token));
		assertSame(s.org, ENOVWebObjectOrganizationRels.getOrganizationById("acme", s.token));
		assertNull(ENOVWebObjectOrganizationRels.getPersonById("carl", s.token));
	}

	@Test
	public void orgChildren() {
		assertArrayEquals(objects(s.ann, s.bob), ENOVWebObjectOrganizationRels.getOrgPersons(s.org, s.token));
		assertArrayEquals(objects(s.lab), ENOVWebObjectOrganizationRels.getOrgOrgs(s.org, s.token));
	}

	@Test
	public void projectNeedsItsStoredCaseAndAPublicContext() {
		assertSame(s.project, ENOVWebObjectOrganizationRels.getRscProjectById("Proj1", s.token));
		// The stored V_id is Proj1, so this expects a case-sensitive match that finds nothing.
		assertNull(ENOVWebObjectOrganizationRels.getRscProjectById("PROJ1", s.token));
		// Proj2 exists, but its V_desc is Internal, and the test expects no result.
		assertNull(ENOVWebObjectOrganizationRels.getRscProjectById("Proj2", s.token));
	}

	@Test
	public void processObjectsOfTheResource() {
		assertArrayEquals(objects(s.process), new ENOVWebObjectRscProjectRels().getProcessObjects(s.project, s.token));
	}

	@Test
	public void relatedObjectsByKind() {
		assertArrayEquals(objects(s.project), ENOVWebObjectRscRelationRels.getProjectObjects(s.ann, s.token));
		assertArrayEquals(objects(s.role), ENOVWebObjectRscRelationRels.getRoleObjects(s.ann, s.token));
		assertArrayEquals(objects(s.org), ENOVWebObjectRscRelationRels.getOrganizationObjects(s.ann, s.token));
	}

	@Test
	public void assignmentsOfAContext() {
		assertArrayEquals(objects(s.assigned), new ENOVWebObjectRscRelationRels().getPersonAssignments(s.context, s.token));
	}

	@Test
	public void contextList() {
		assertArrayEquals(objects(s.context), ENOVWebObjectRscRelationRels.getCtxList(s.ann, s.token));
	}

	@Test
	public void withoutLogonQueriesFindNothingAndCommandsThrow() {
		assertNull(ENOVWebObjectOrganizationRels.getPersonById("ann", null));
		assertNull(ENOVWebObjectOrganizationRels.getRscProjectById("Proj1", null));
		assertArrayEquals(objects(), ENOVWebObjectRscProjectRels.staticProcessObjects(s.project, null));
		// ENOVCommandFactory throws IllegalStateException on a null token, and the test expects it
		// to reach the caller here.
		assertThrows(IllegalStateException.class, () -> ENOVWebObjectOrganizationRels.getOrgPersons(s.org, null));
	}

	@Test
	public void commandOnAnUnknownObjectGivesAnEmptyArray() {
		// This object is made on a separate server, so its UUID is unknown to the token's server
		// and StandInServer.run returns null for it. The test expects empty arrays, not null.
		ENOVIDataObject sStranger = new StandInServer().addObject("RscPerson", "V_id", "ANN");
		assertArrayEquals(objects(), ENOVWebObjectRscRelationRels.getProjectObjects(sStranger, s.token));
		assertArrayEquals(objects(), ENOVWebObjectRscRelationRels.staticPersonAssignments(sStranger, s.token));
	}
}
