package com.ibm.wbicore.migration.internal;

import com.ibm.wbicore.migration.MigrationException;
import com.ibm.wbicore.migration.common.ProfileRootIdentifier;
import com.ibm.wbicore.migration.internal.common.MigrationLogger;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.logging.Level;

/**
 * Resolves which profile templates are top-level roots, using RootMappings.properties: each key is
 * a template path below the profiletemplates directory and its value is a comma-separated list of
 * nested root templates.
 */
public class CommonProfileRootIdentifier implements ProfileRootIdentifier {
    private static final String CLASSNAME = "CommonProfileRootIdentifier";

    /* (non-Javadoc)
     * @see com.ibm.wbicore.migration.common.ProfileRootIdentifier#getRootAugmentations(java.util.List, java.util.List, java.lang.String)
     */
    public void getRootAugmentations(List<String> sourceTemplatePaths, List<String> rootTemplatePaths, String sourceVersion) throws MigrationException {
        // Load properties from RootMappings.properties
        InputStream propStream = getClass().getResourceAsStream("RootMappings.properties"); 
        Properties rootMappings = new Properties(); 
        try {
            // The resource is looked up relative to this class's package; IO failures while
            // reading it are rethrown as MigrationException.
            rootMappings.load(propStream);
        }
        catch (IOException e) {
            throw new MigrationException(e);
        }
        
        // The caller's source list is filtered in place, so after this call it holds only the
        // mapped root templates.
        List<String> roots = getRootTemplates(sourceTemplatePaths, rootMappings);
        rootTemplatePaths.addAll(roots);
    }
    
    public static List<String> getRootTemplates(List<String> sourceAugments, Properties rootMappings) throws MigrationException {
        removeNonRootTemplates(sourceAugments, rootMappings);
        // With one root left there is nothing to nest, so the already filtered caller list is
        // returned as it is.
        if(sourceAugments.size()==1) {
            return sourceAugments;
        }
        return getTopLevelRoots(sourceAugments, rootMappings);
    }
    
    /*
     * Method : removeNonRootTemplates.
     * Description : List containing profile paths of all templates and main templates is passed to this method,
     * we remove from this list any profile paths of templates that are not main templates of any profile.
     * The main templates in all profile template path lists must be
     * found in the RootMappings.properties file as key values and if not present remove the profile template path
     * from the list.
     * This method should always be called first and the templates removed from the list.
     */
    private static void removeNonRootTemplates(List<String> templates, Properties rootMappings) {
//      Remove all templates that aren't found in the RootMappings properties
        ListIterator<String> iterTemplates =  templates.listIterator();
        while (iterTemplates.hasNext()) {
            String path = iterTemplates.next();
            // The path is cut 17 characters past the start of "profiletemplates", which assumes
            // one separator follows it. For example, "/x/profileTemplates/default" yields
            // "default"; matching ignores case here but the key lookup does not.
            int index = path.toLowerCase().indexOf("profiletemplates");
            String augment = path.substring(index + 17);
            if (!rootMappings.containsKey(augment)) {
                // Removal goes through the iterator so the list can shrink while it is being
                // walked.
                iterTemplates.remove();
            }
        }
    }

    /*
     * Method : getTopLevelRoots.
     * Description : This method goes through the list of root profile paths obtained from the removeNonRootTemplates
     * method and compares  the nested root templates with the main templates in the list. If a main template
     * is nested under the other main templates, it is removed from the list, eventually forming the list of top-level
     * main templates.
     * This method should be called after removeNonRootTemplates().
     */
    private static List<String> getTopLevelRoots(List<String> templates, Properties rootMappings) {
        // Build list of the remaining augments that aren't nested roots of another root augment
        List<String> topLevelRoots = new ArrayList<String>();
        // A copy is edited so removals do not shift indexes in the list still being walked.
        topLevelRoots.addAll(templates);
        
        for(int i=0; i<templates.size(); i++) {
            String path = templates.get(i);
            MigrationLogger.logp(Level.FINE, CLASSNAME, "getTopLevelRoots", "Path is "+path);
            int index = path.toLowerCase().indexOf("profiletemplates");
            // The base path keeps the separator, so basePath + subAugment rebuilds a full sibling
            // template path in the same directory.
            String basePath = path.substring(0, index + 17);
            String augment = path.substring(index + 17);
            if (rootMappings.containsKey(augment)) {
                String subRoots = (String)rootMappings.get(augment);
                if (subRoots != null && !subRoots.equals("")) {
                    StringTokenizer tokenizer = new StringTokenizer(subRoots, ",");
                    while (tokenizer.hasMoreElements()) {
                        String subAugment = tokenizer.nextToken();
                        // Nested roots are removed only when that exact path was among the
                        // remaining templates, and the match is case-sensitive. Tokens are not
                        // trimmed, so a space after a comma stops the match.
                        if (templates.contains(basePath+subAugment)) {
                            topLevelRoots.remove(basePath+subAugment);
                            MigrationLogger.logp(Level.FINE, CLASSNAME, "getTopLevelRoots", "Path removed is " + basePath+subAugment);
                        }
                    }
                }
            }
        }
        return topLevelRoots;
    }

}
