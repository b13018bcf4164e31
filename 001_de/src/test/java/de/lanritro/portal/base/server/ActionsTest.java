/*
 * Runs each action type the portal binds, end to end, through PortalServer: login, logout,
 * password changes, configuration, navigator, paging, downloads and saved lister states. Each test
 * starts its own portal and X4 replacement, logs in as needed, and the cookie jar in PortalServer
 * carries the session from one run call to the next. The helpers build on one another: navigator
 * logs in and finds an application's navigator, leaf finds a node with content and button urls in
 * it, and state builds a lister state request for one fixed user, navigator and folder.
 */
package de.lanritro.portal.base.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import de.lanritro.portal.base.shared.actionbar.action.ActionButtonConfigAction;
import de.lanritro.portal.base.shared.applicationConfig.action.RequestApplicationConfigAction;
import de.lanritro.portal.base.shared.applicationConfig.action.RequestApplicationConfigResult;
import de.lanritro.portal.base.shared.auth.logout.action.LogoutAction;
import de.lanritro.portal.base.shared.config.ConfigKey;
import de.lanritro.portal.base.shared.config.action.ConfigurationAction;
import de.lanritro.portal.base.shared.config.action.FooterContentAction;
import de.lanritro.portal.base.shared.datasource.DataPage;
import de.lanritro.portal.base.shared.datasource.DataRow;
import de.lanritro.portal.base.shared.datasource.DataType;
import de.lanritro.portal.base.shared.datasource.DownloadSettings;
import de.lanritro.portal.base.shared.datasource.PagingInfo;
import de.lanritro.portal.base.shared.datasource.SortDirection;
import de.lanritro.portal.base.shared.datasource.SortingInfo;
import de.lanritro.portal.base.shared.datasource.action.FetchDataPageAction;
import de.lanritro.portal.base.shared.datasource.action.FetchDownloadSettingsAction;
import de.lanritro.portal.base.shared.datasource.filter.FilterInfo;
import de.lanritro.portal.base.shared.datasource.filter.StringFilterInfo;
import de.lanritro.portal.base.shared.exception.NotAuthenticatedActionException;
import de.lanritro.portal.base.shared.exception.NotFoundException;
import de.lanritro.portal.base.shared.jaxb.entities.applicationConfig.ApplicationType;
import de.lanritro.portal.base.shared.jaxb.entities.lister.persistence.ActionType;
import de.lanritro.portal.base.shared.jaxb.entities.lister.persistence.EditListerState;
import de.lanritro.portal.base.shared.jaxb.entities.navigator.NavigatorConfig;
import de.lanritro.portal.base.shared.jaxb.entities.navigator.NavigatorNodeType;
import de.lanritro.portal.base.shared.jaxb.entities.navigator.NodeType;
import de.lanritro.portal.base.shared.lister.persistence.storage.remote.action.RemoteEditListerStateAction;
import de.lanritro.portal.base.shared.lister.persistence.storage.remote.action.RemoteLoadListerStateAction;
import de.lanritro.portal.base.shared.lister.persistence.storage.remote.action.RemoteLoadListerStateNamesAction;
import de.lanritro.portal.base.shared.login.action.CantAccessAction;
import de.lanritro.portal.base.shared.login.action.ChangePasswordAction;
import de.lanritro.portal.base.shared.login.action.LoginAction;
import de.lanritro.portal.base.shared.navigator.action.RequestNavigatorConfigurationAction;
import de.lanritro.portal.base.shared.navigator.action.RequestNavigatorUpdateAction;
import de.lanritro.portal.base.shared.navigator.action.RequestNavigatorUpdateResult;
import de.lanritro.portal.base.shared.user.X4PUser;
import de.lanritro.portal.base.shared.version.action.LoadVersionAction;
import de.lanritro.portal.base.shared.version.action.LoadVersionResult;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * One call per action that X4PServicesModule binds, through the running portal (see PortalServer)
 * against the X4 replacement.
 */
public class ActionsTest {

	/**
	 * Built fresh before each test and stopped after it, so cookies, saved states and password
	 * changes never carry into the next test.
	 */
	private PortalServer portal;

	/** A portal and X4 replacement per test: one GuiceFilter at a time, and no test sees another's changes. */
	@Before
	public void startPortal() throws Exception {
		portal = PortalServer.start();
	}

	@After
	public void stopPortal() throws Exception {
		portal.stop();
	}

	/**
	 * The third LoginAction argument is passed as false here. The X4Token cookie this sets is kept
	 * in portal.cookies and sent with every later run.
	 */
	private X4PUser login(String user, String password) throws Exception {
		return portal.run(new LoginAction(user, password, false)).getUser();
	}

	/**
	 * Logs in first because the application config needs a session. It then takes the base url of
	 * the application whose id matches, and fails with an AssertionError if no application has
	 * that id.
	 */
	private NavigatorConfig navigator(String appId) throws Exception {
		login("jdoe", "Secret#1");
		for (ApplicationType app : portal.run(new RequestApplicationConfigAction(null)).getApplicationConfig()
				.getApplications().getApplication()) {
			if (appId.equals(app.getAppId())) {
				return portal.run(new RequestNavigatorConfigurationAction(app.getBaseUrl())).getConfig();
			}
		}
		throw new AssertionError("no application " + appId);
	}

	/** the first leaf below the node that has a lister and a button bar */
	private static NavigatorNodeType leaf(NavigatorNodeType node) {
		// Searches depth first in document order and returns the first match, parent before
		// children. It returns null when no node in the subtree has both urls.
		if (node.getNodeType() == NodeType.LEAF && node.getNodeContentUrl() != null && node.getNodeButtonUrl() != null) {
			return node;
		}
		for (NavigatorNodeType child : node.getNavigatorNode()) {
			NavigatorNodeType found = leaf(child);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * Every state uses user jdoe, navigator crm and folder test.folder, so the save, load and name
	 * list calls in one test all reach the same folder.
	 */
	private static EditListerState state(ActionType type, String name, String data) {
		EditListerState s = new EditListerState();
		s.setActionType(type);
		s.setUserLoginName("jdoe");
		s.setNavigatorId("crm");
		s.setFolderId("test.folder");
		s.setDataName(name);
		s.setData(data);
		return s;
	}

	@Test
	public void configuration() throws Exception {
		// init params of the demo's web.xml and system properties
		Map<ConfigKey, String> config = portal.run(new ConfigurationAction()).getConfig();
		// The values come through ConfigurationAction as strings, so booleans are compared as the
		// text "true" and "false".
		assertEquals("X4 Portal demo", config.get(ConfigKey.X4P_APPLICATION_NAME));
		assertEquals("true", config.get(ConfigKey.X4P_LISTER_PREFERENCES_REMOTE_STORAGE_ENABLED));
		assertEquals("false", config.get(ConfigKey.X4P_DEVELOPMENT_MODE));
	}

	@Test
	public void footerContent() throws Exception {
		// The path is relative to the working directory, the module directory under Maven, and
		// points to the same file the web app serves. The action must return its bytes unchanged
		// as UTF-8 text.
		String file = new String(Files.readAllBytes(Paths.get("../002_client/src/main/webapp/static/footerCustomContent.html")), "UTF-8");
		assertEquals(file, portal.run(new FooterContentAction()).getHtml());
	}

	@Test
	public void loadVersion() throws Exception {
		LoadVersionResult v = portal.run(new LoadVersionAction());
		// filled from the pom by resource filtering
		assertTrue(v.getBaseComponentsVersion(), v.getBaseComponentsVersion().matches("\\d+(\\.\\d+)*(-SNAPSHOT)?"));
		assertTrue(v.getBaseComponentsRevision(), v.getBaseComponentsRevision().matches("\\w+"));
	}

	@Test
	public void login() throws Exception {
		X4PUser user = login("jdoe", "Secret#1");
		assertEquals("jdoe", user.getLoginName());
		assertEquals("Jo Doe", user.getDisplayName());
		assertFalse(user.isMustChangePassword());
		assertFalse(user.isChangePasswordForbidden());
		// The session exists only as this cookie, which PortalServer.call took from the Set-Cookie
		// header of the login request.
		assertNotNull(portal.cookies.get("X-X4Token"));
	}

	@Test
	public void logout() throws Exception {
		login("jdoe", "Secret#1");
		portal.run(new LogoutAction());
		// The logout answer expires the cookie with max age 0, which PortalServer.call treats as a
		// delete.
		assertNull(portal.cookies.get("X-X4Token"));
		try {
			// Without the cookie the next action must fail as not authenticated, which shows the
			// session really ended.
			portal.run(new RequestApplicationConfigAction(null));
			fail("logged out, yet the application config came");
		} catch (NotAuthenticatedActionException expected) {
		}
	}

	@Test
	public void changePassword() throws Exception {
		// The user anna must change the password at first login. A weak new password returns one
		// message per broken rule instead of throwing.
		assertTrue(login("anna", "Anna#2024").isMustChangePassword());
		List<String> errors = portal.run(new ChangePasswordAction("Anna#2024", "anna")).getErrorMsgs();
		assertTrue(errors.toString(), errors.contains("Password too short"));
		assertTrue(errors.toString(), errors.contains("Needs a digit"));
		assertTrue(errors.toString(), errors.contains("Needs a special character"));

		// A password that passes every rule yields a null result. Logging in again with it shows
		// the change reached X4.
		assertNull(portal.run(new ChangePasswordAction("Anna#2024", "Anna#2025!")));
		assertEquals("Anna Berg", login("anna", "Anna#2025!").getDisplayName());
	}

	@Test
	public void cantAccess() throws Exception {
		// The account lookup goes by e-mail address. After it the old password no longer works,
		// which shows the request reset it.
		assertNotNull(portal.run(new CantAccessAction("anna@example.org")));
		try {
			login("anna", "Anna#2024");
			fail("the password was not reset");
		} catch (NotAuthenticatedActionException expected) {
		}
	}

	@Test
	public void requestApplicationConfig() throws Exception {
		login("jdoe", "Secret#1");
		RequestApplicationConfigResult r = portal.run(new RequestApplicationConfigAction(null));
		// The result reports that the call carried the X4Token, set by the login just before.
		assertTrue(r.isHasX4Token());
		StringBuilder ids = new StringBuilder();
		for (ApplicationType app : r.getApplicationConfig().getApplications().getApplication()) {
			ids.append(app.getAppId()).append(' ');
		}
		// A space follows every id, so "crm " matches only an id that ends in crm, not one like
		// "crm2".
		assertTrue(ids.toString(), ids.toString().contains("crm ") && ids.toString().contains("shop "));
	}

	@Test
	public void requestNavigatorConfiguration() throws Exception {
		NavigatorConfig nav = navigator("shop");
		assertEquals("shop", nav.getNavigatorId());
		// The node at the top of the tree must be of type ROOT; leaf then shows the tree has a
		// usable leaf below it.
		assertEquals(NodeType.ROOT, nav.getNavigatorNode().getNodeType());
		assertNotNull(leaf(nav.getNavigatorNode()));
	}

	@Test
	public void requestNavigatorUpdate() throws Exception {
		NavigatorConfig nav = navigator("crm");
		// Uses the first update url the crm navigator declares. The action must return the request
		// id unchanged (7 goes in and 7 comes back) so the client can match answers to requests.
		String url = nav.getNavigatorUpdates().getNavigatorUpdate().get(0).getUrl();
		RequestNavigatorUpdateResult r = portal.run(new RequestNavigatorUpdateAction(7L, url));
		assertEquals(Long.valueOf(7), r.getResponseUpdateId());
		assertEquals("crm", r.getUpdate().getTargetNavigator());
	}

	@Test
	public void actionButtonConfig() throws Exception {
		String url = leaf(navigator("crm").getNavigatorNode()).getNodeButtonUrl();
		// The button bar url of the first usable crm leaf must yield at least one button.
		assertFalse(portal.run(new ActionButtonConfigAction(url)).getActionButtonConfigs().getButton().isEmpty());
	}

	@Test
	public void fetchDataPage() throws Exception {
		String url = leaf(navigator("crm").getNavigatorNode()).getNodeContentUrl();
		PagingInfo paging = new PagingInfo();
		paging.setPageSize(2);
		// With a page size of 2 the page must hold exactly 2 rows, and the total must be above 2,
		// so the paging really cut the data.
		DataPage page = portal.run(new FetchDataPageAction(url, paging, null, null, null)).getData();
		assertTrue(page.getData().size() == 2 && page.getPagingInfo().getTotalRows() > 2);

		// filter by the first string column's value of the first row: a prefix filter that keeps it
		DataRow first = page.getData().get(0);
		StringFilterInfo filter = new StringFilterInfo();
		filter.setType(DataType.STRING);
		// Takes the first STRING field of the first row that has a value and filters by its full
		// value, so that row always matches the filter.
		first.getFields().stream().filter(f -> f.getType() == DataType.STRING && f.getValue() != null).findFirst()
				.ifPresent(f -> {
					filter.setId(f.getId());
					filter.setValue((String) f.getValue());
				});
		// The larger page makes it likely that every matching row comes back, so the loop below
		// checks them all.
		paging.setPageSize(100);
		List<FilterInfo> filters = Collections.singletonList(filter);
		DataPage filtered = portal.run(new FetchDataPageAction(url, paging, null, filters, null)).getData();
		// The filtered total must be strictly lower, so the filter has to drop rows and not merely
		// keep them all.
		assertTrue(filtered.getPagingInfo().getTotalRows() < page.getPagingInfo().getTotalRows());
		for (DataRow row : filtered.getData()) {
			// Every row must start with the filter value, which shows the string filter matches by
			// prefix and not by equality.
			assertTrue(((String) row.getFieldForName(filter.getId()).getValue()).startsWith(filter.getValue()));
		}
	}

	@Test
	public void fetchDownloadSettings() throws Exception {
		// The sorting and the global search "Jo" must come back as the same page request XML that
		// the data fetch sends, embedded in the download settings.
		DownloadSettings s = portal.run(new FetchDownloadSettingsAction("/X4PSupport/x4/download", "/X4PSupport/x4/list",
				new PagingInfo(), new SortingInfo("name", SortDirection.DESC), null, "Jo", null)).getSettings();
		assertEquals("/X4PSupport/x4/download", s.getDownloadUri());
		assertTrue(s.getXml(), s.getXml().contains("<SortField id=\"name\" dir=\"DESC\"/>"));
		assertTrue(s.getXml(), s.getXml().contains("<GlobalSearch><![CDATA[Jo]]></GlobalSearch>"));
	}

	@Test
	public void remoteEditListerState() throws Exception {
		login("jdoe", "Secret#1");
		// A saved name must appear in the folder's name list, and must be gone after a REMOVE with
		// the same name.
		portal.run(new RemoteEditListerStateAction(state(ActionType.SAVE, "edited", "{\"a\":1}")));
		assertTrue(portal.run(new RemoteLoadListerStateNamesAction(state(ActionType.LOAD_NAMES, null, null))).getNames().getName().contains("edited"));
		portal.run(new RemoteEditListerStateAction(state(ActionType.REMOVE, "edited", null)));
		assertFalse(portal.run(new RemoteLoadListerStateNamesAction(state(ActionType.LOAD_NAMES, null, null))).getNames().getName().contains("edited"));
	}

	@Test
	public void remoteLoadListerState() throws Exception {
		login("jdoe", "Secret#1");
		portal.run(new RemoteEditListerStateAction(state(ActionType.SAVE, "loaded", "{\"b\":2}")));
		// The data string comes back exactly as saved. A name never saved throws NotFoundException
		// rather than returning an empty state.
		assertEquals("{\"b\":2}", portal.run(new RemoteLoadListerStateAction(state(ActionType.LOAD, "loaded", null))).getData().getData());
		try {
			portal.run(new RemoteLoadListerStateAction(state(ActionType.LOAD, "never saved", null)));
			fail("a state that was never saved was found");
		} catch (NotFoundException expected) {
		}
	}

	@Test
	public void remoteLoadListerStateNames() throws Exception {
		login("jdoe", "Secret#1");
		portal.run(new RemoteEditListerStateAction(state(ActionType.SAVE, "one", "1")));
		portal.run(new RemoteEditListerStateAction(state(ActionType.SAVE, "two", "2")));
		List<String> names = portal.run(new RemoteLoadListerStateNamesAction(state(ActionType.LOAD_NAMES, null, null))).getNames().getName();
		// containsAll, not equals, so the check still holds if other names are already in the
		// folder.
		assertTrue(names.toString(), names.containsAll(List.of("one", "two")));
	}
}
