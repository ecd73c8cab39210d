/*
 * Stand-in for the host application server's stopServer command (not the product's code): stops a
 * server of the profile user.install.root (see StartServer): prints the line a stopped
 * server prints. Exits 1 for a server the profile does not hold.
 * Usage: stopServer <server>
 */
package standin.host;

public class StopServer {

	public static void main(String[] args) throws Exception {
		// Nothing is stopped here, unlike stopServer, which stops the running server.
		System.out.println("Server " + StartServer.serverDir(args).getName() + " stop completed.");
		System.exit(0);
	}
}
