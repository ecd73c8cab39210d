/*
 * Stand-in for the host application server's wsadmin command (not the product's code): runs the
 * Jython script named by -f with the arguments that follow it. The connection options before -f
 * are read, and a NONE connection needs no server.
 * Usage: wsadmin [-conntype NONE|SOAP] [-lang jython] [-host h -port p] [-user u -password p]
 *        [-profileName p] [-tracefile f] -f script [script arguments]
 */
package standin.host;

import java.util.Arrays;

import org.python.core.Py;
import org.python.core.PyException;
import org.python.core.PyObject;
import org.python.core.PySystemState;
import org.python.util.PythonInterpreter;

public class WsAdmin {

	public static void main(String[] args) {
		int script = Arrays.asList(args).indexOf("-f") + 1;
		if (script == 0 || script == args.length) {
			System.out.println("WsAdmin: a script must be given with -f.");
			System.exit(1);
		}
		PySystemState.initialize(System.getProperties(), null, Arrays.copyOfRange(args, script, args.length));
		try (PythonInterpreter interpreter = new PythonInterpreter()) {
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
}
