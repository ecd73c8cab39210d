/*
 * Stand-in for the host application server's wsadmin command (not the product's code): runs the
 * Jython script named by -f with the arguments that follow it. The connection options before -f
 * are read: a NONE connection (or none given) needs no server; any other is refused (exit 1) when
 * the security of the profile's cell is enabled and -user and -password are not its server user's
 * (a {base64} password is compared decoded). The script gets the AdminApp object of the profile.
 * The profile is -profileName, else the one USER_INSTALL_ROOT names, else the install's default.
 * Option names and the NONE connection type are matched without regard to case.
 * Usage: wsadmin [-conntype NONE|SOAP] [-lang jython] [-host h -port p] [-user u -password p]
 *        [-profileName p] [-tracefile f] -f script [script arguments]
 */
package standin.host;

import com.ibm.websphere.models.config.security.Security;
import com.ibm.websphere.models.config.security.UserRegistry;
import com.ibm.websphere.resource.WASResourceSetImpl;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Objects;

import org.eclipse.emf.common.util.URI;
import org.python.core.Py;
import org.python.core.PyException;
import org.python.core.PyObject;
import org.python.core.PySystemState;
import org.python.util.PythonInterpreter;

public class WsAdmin {

	public static void main(String[] args) throws Exception {
		int script = Arrays.asList(args).indexOf("-f") + 1;
		// Without -f this stub exits 1, unlike wsadmin, which then opens an interactive session.
		if (script == 0 || script == args.length) {
			System.out.println("WsAdmin: a script must be given with -f.");
			System.exit(1);
		}
		List<String> options = Arrays.asList(args).subList(0, script);
		String conntype = option(options, "-conntype");
		// No -conntype means no connection in this stub, unlike wsadmin, which connects through
		// SOAP by default. The script is always run as Jython, whatever -lang says.
		if (conntype != null && !conntype.equalsIgnoreCase("NONE") && !accepted(option(options, "-profileName"), option(options, "-user"), option(options, "-password"))) {
			System.out.println("WsAdmin: the user and password are not accepted by the secured cell of the profile.");
			System.exit(1);
		}
		PySystemState.initialize(System.getProperties(), null, Arrays.copyOfRange(args, script, args.length));
		try (PythonInterpreter interpreter = new PythonInterpreter()) {
			interpreter.set("AdminApp", adminApp(option(options, "-profileName")));
			interpreter.execfile(args[script]);
		} catch (PyException e) {
			if (e.match(Py.SystemExit)) {
				PyObject code = e.value.__findattr__("code");
				System.exit(code == null || code == Py.None ? 0 : code.asInt());
			}
			System.out.println(e);
			System.exit(1);
		}
		System.exit(0);
	}

	private static String option(List<String> options, String name) {
		for (int i = 0; i + 1 < options.size(); i++) {
			if (options.get(i).equalsIgnoreCase(name)) {
				return options.get(i + 1);
			}
		}
		return null;
	}

	private static File profile(String profileName) throws Exception {
		return profileName == null && System.getenv("USER_INSTALL_ROOT") != null ? new File(System.getenv("USER_INSTALL_ROOT"))
				: WASPostUpgrade.profile(System.getProperty("was.install.root"), profileName).getPath();
	}

	/** The AdminApp of the profile, or None when there is no profile. */
	private static Object adminApp(String profileName) {
		try {
			return new AdminApp(profile(profileName));
		} catch (Exception e) {
			return Py.None;
		}
	}

	private static boolean accepted(String profileName, String user, String password) throws Exception {
		File profile = profile(profileName);
		File cell = new File(profile, "config/cells").listFiles()[0];
		Security security = (Security) new WASResourceSetImpl().getResource(URI.createFileURI(new File(cell, "security.xml").getPath()), true)
				.getContents().get(0);
		UserRegistry registry = security.getActiveUserRegistry();
		return !security.isEnabled() || Objects.equals(user, registry.getServerId()) && Objects.equals(plain(password), plain(registry.getServerPassword()));
	}

	private static String plain(String password) {
		return password != null && password.startsWith("{base64}")
				? new String(Base64.getDecoder().decode(password.substring("{base64}".length())), StandardCharsets.UTF_8) : password;
	}
}
