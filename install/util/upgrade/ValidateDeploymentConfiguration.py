# Checks, before a profile is migrated, that the snapshot holds the source profile the migration
# names and that the target install exists.
# Arguments: -snapshotDir <dir> -sourceProfileName <name> -targetInstall <dir> [-remote]
import sys, os

def option(name):
    if name in sys.argv and sys.argv.index(name) + 1 < len(sys.argv):
        return sys.argv[sys.argv.index(name) + 1]
    print "ValidateDeploymentConfiguration: the argument %s is missing." % name
    sys.exit(1)

snapshot = option("-snapshotDir")
profile = option("-sourceProfileName")
target = option("-targetInstall")
checks = [(os.path.join(snapshot, "websphere_backup"), "the snapshot %s has no websphere_backup folder" % snapshot),
          (os.path.join(snapshot, "profiles", profile, profile + ".profinfo"), "the snapshot %s does not hold the profile %s" % (snapshot, profile)),
          (os.path.join(target, "properties", "version"), "%s is not an install" % target)]
for path, problem in checks:
    if not os.path.exists(path):
        print "ValidateDeploymentConfiguration failed: %s." % problem
        sys.exit(1)
print "ValidateDeploymentConfiguration script completed successfully"
