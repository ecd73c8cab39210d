# Upgrades a profile restored from a backup to this release: records in its node's variables the
# version it was migrated from (MIGRATION_VERSION), then runs the upgrade scripts that the lists
# util/upgrade/*.scripts of this install name.
# Arguments: <profile config directory> <backup directory>
import sys, os
from java.lang import System
from com.ibm.wbicore.migration.profileupgrade import WBIProfileUpgradeHelper

configDir, migrationDir = sys.argv[-2], sys.argv[-1]
wasHome = System.getProperty("was.install.root")
helper = WBIProfileUpgradeHelper(wasHome, configDir, migrationDir)
version = helper.getWBIPreviousVersion() or helper.getWASPreviousVersion()
cell = os.listdir(os.path.join(configDir, "cells"))[0]
sys.argv = [sys.argv[0], os.path.join(configDir, "cells", cell, "nodes", helper.getNodeName(), "variables.xml"), version]
execfile(os.path.join(wasHome, "util", "upgrade", "SetMigrationVersion.py"))
script = helper.getNextJythonScript()
while script:
    execfile(script)
    script = helper.getNextJythonScript()
