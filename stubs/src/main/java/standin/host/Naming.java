/*
 * Stand-in for the host application server's naming service (not the product's code): the initial
 * context of a stand-in server (java.naming.factory.initial), in which a JNDI name looks up a new
 * instance of the data source that the server's profile (user.install.root) defines under it in the
 * server's most specific scope (server, its cluster, node, cell), built by the project's
 * LocalDataSourceTask from the profile's resources.xml documents.
 */
package standin.host;

import com.ibm.bpm.db.jdbc.tasks.LocalDataSourceTask;

import java.lang.reflect.Proxy;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;
import javax.naming.spi.InitialContextFactory;

public class Naming implements InitialContextFactory {

	public Context getInitialContext(Hashtable<?, ?> environment) {
		return (Context) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Context.class }, (proxy, method, args) -> {
			// Only lookup by a String name is served; every other Context method, close included,
			// throws here, unlike a real initial context.
			if (!method.getName().equals("lookup") || !(args[0] instanceof String)) {
				throw new OperationNotSupportedException(method.getName());
			}
			System.setProperty("sourceInstallRoot", System.getProperty("was.install.root"));
			System.setProperty("profileDir", System.getProperty("user.install.root"));
			LocalDataSourceTask task = new LocalDataSourceTask();
			task.setJndiName((String) args[0]);
			try {
				return task.getDataSource();
			} catch (NameNotFoundException e) {
				throw e;
			} catch (Exception e) {
				NamingException failure = new NamingException(e.getMessage());
				failure.setRootCause(e);
				throw failure;
			}
		});
	}
}
