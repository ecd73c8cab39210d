# Migrates the instance data of the BPC component of the profile this wsadmin runs for to this
# release: in this plain form the data needs no change, and the BPC row of the SCHEMA_STATUS table
# in the database of the component's data source (as the server or cluster given sees it) records the
# new instance data version. Fails on a database it cannot reach.
# Arguments: [-dbUser u] [-dbPassword p] [-dbSchema s] [-server s | -cluster c] [-slice n]
#            [-force true|false] [-dbDesign file] [-skipTablespaceMigration true|false]
import sys
from java.lang import System
from com.ibm.bpm.db.config.metadata import MetadataSpecsFactory
from com.ibm.bpm.db.jdbc.tasks import LocalDataSourceTask

COMPONENT, VERSION = "BPC", "7.5.1.2"
options = dict(zip(sys.argv[1::2], sys.argv[2::2]))
root = System.getProperty("was.install.root")
System.setProperty("sourceInstallRoot", root)
System.setProperty("profileDir", System.getenv("USER_INSTALL_ROOT"))
task = LocalDataSourceTask()
task.setJndiName(MetadataSpecsFactory.INSTANCE.create(COMPONENT, root).getJNDIName())
task.setServerName(options.get("-server"))
task.setClusterName(options.get("-cluster"))
if "-dbUser" in options:
    connection = task.getDataSource().getConnection(options["-dbUser"], options.get("-dbPassword"))
else:
    connection = task.getConnection()
table = ("-dbSchema" in options and options["-dbSchema"] + "." or "") + "SCHEMA_STATUS"
try:
    update = connection.prepareStatement("UPDATE " + table + " SET INSTANCE_DATA_VERSION = ? WHERE COMPONENT_NAME = ?")
    update.setString(1, VERSION)
    update.setString(2, COMPONENT)
    if update.executeUpdate() == 0:
        insert = connection.prepareStatement("INSERT INTO " + table + " (COMPONENT_NAME, INSTANCE_DATA_VERSION) VALUES (?, ?)")
        insert.setString(1, COMPONENT)
        insert.setString(2, VERSION)
        insert.executeUpdate()
finally:
    connection.close()
print "migrateDB: the %s instance data is at version %s." % (COMPONENT, VERSION)
