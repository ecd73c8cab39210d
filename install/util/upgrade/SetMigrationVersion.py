# Sets the variable MIGRATION_VERSION in variables documents, replacing an earlier value.
# Arguments: <variables.xml>[,<variables.xml>...] <version>
import sys, re

paths, version = sys.argv[-2], sys.argv[-1]
for path in paths.split(","):
    text = open(path).read()
    text = re.sub(r'\s*<entries[^>]*symbolicName="MIGRATION_VERSION"[^>]*/>', '', text)
    text = re.sub(r'(<variables:VariableMap[^>]*[^/])/>', r'\1>\n</variables:VariableMap>', text)
    text = text.replace('</variables:VariableMap>', '  <entries xmi:id="VariableSubstitutionEntry_MIGRATION_VERSION" symbolicName="MIGRATION_VERSION"'
                        ' value="%s"/>\n</variables:VariableMap>' % version)
    open(path, 'w').write(text)
    print "MIGRATION_VERSION is %s in %s." % (version, path)
