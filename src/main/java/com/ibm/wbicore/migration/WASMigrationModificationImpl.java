/*
 * Abstract base for migration hook providers that supplies do-nothing defaults for the transform,
 * help and validation callbacks. Subclasses must implement confirmScenario and
 * getTransformMappingProviderName. providePostUpgradeTransforms stores the scenario's logger and
 * old and new profiles in protected fields and then calls confirmScenario unless the command line
 * asks to ignore prerequisites. excludeAppsFromApplicationsTransform and modifyConfigTransform are
 * helpers for subclasses that rely on shouldRemoveApplicationTransform and on the logger stored
 * earlier.
 */
package com.ibm.wbicore.migration;

import com.ibm.ejs.ras.Tr;
import com.ibm.ejs.ras.TraceComponent;
import com.ibm.wbicore.migration.common.CommandLineArgs;
import com.ibm.wbicore.migration.common.ConfigTransformMappingsFactory;
import com.ibm.wbicore.migration.common.Utilities;
import com.ibm.wbicore.migration.internal.common.Messages;
import com.ibm.wsspi.migration.document.TransformMapping;
import com.ibm.wsspi.migration.transform.ApplicationTransform;
import com.ibm.wsspi.migration.transform.BasicEnablementState;
import com.ibm.wsspi.migration.transform.DocumentTransform;
import com.ibm.wsspi.migration.transform.MigrationFactoryEnablementState;
import com.ibm.wsspi.migration.utility.ArgumentsVerification;
import com.ibm.wsspi.migration.utility.Logger;
import com.ibm.wsspi.migration.utility.Scenario;
import com.ibm.wsspi.profile.registry.Profile;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * WASMigrationModificationImpl is a helping class that extracts the old profile and new profile from the
 * scenario and stores them for later use.<br />
 * 
 * See associated <code>WASMigrationModification</code>.
 */

public abstract class WASMigrationModificationImpl
    implements WASMigrationModification
{

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corporation 2009.";

    /**
     * Set by providePreUpgradeTransforms or providePostUpgradeTransforms; it is null until one of
     * them has run, and excludeAppsFromApplicationsTransform prints through it.
     */
    protected Logger _logger;

    /**
     * Both profiles are set only by providePostUpgradeTransforms, just before they are handed to
     * confirmScenario.
     */
    protected Profile _oldProfile = null;

    protected Profile _newProfile = null;

    @Override
    public TransformMapping[] getCellTransformMappings()
    {
        // Every mapping getter returns the same shared zero-length array, so callers must not
        // assume a fresh array.
        return EMPTY_TRANSFORM_MAPPING_ARRAY;
    }

    @Override
    public TransformMapping[] getClusterTransformMappings()
    {
        return EMPTY_TRANSFORM_MAPPING_ARRAY;
    }

    @Override
    public TransformMapping[] getNodeTransformMappings()
    {
        return EMPTY_TRANSFORM_MAPPING_ARRAY;
    }

    @Override
    public TransformMapping[] getServerTransformMappings()
    {
        return EMPTY_TRANSFORM_MAPPING_ARRAY;
    }

    /**
     * @see com.ibm.wbicore.migration.WASMigrationModification#shouldRemoveApplicationTransform
     */
    @Override
    public boolean shouldRemoveApplicationTransform(DocumentTransform appTransform)
    {
        return false; // By default, apps are not removed.
    }

    public void modifyPostUpgradeTransform(DocumentTransform transform)
        throws Exception
    {
    }

    public void modifyPreUpgradeTransform(DocumentTransform documentTransform)
        throws Exception
    {

    }

    public WASMigrationModificationImpl()
    {

    }

    private static final TransformMapping[] EMPTY_TRANSFORM_MAPPING_ARRAY = new TransformMapping[0];

    private static TraceComponent _tc =
        Tr.register(WASMigrationModificationImpl.class, null,
            "com.ibm.wbicore.migration.WBIMigrationPIIMessages");

    @Override
    public void providePostUpgradeTransforms(Vector transforms, Scenario scenario)
        throws Exception
    {
        _logger = scenario.getLogger();

        _oldProfile = Utilities.getOldProfileFromScenario(scenario);
        _newProfile = Utilities.getNewProfileFromScenario(scenario);

        // Command-line arguments are looked up by the file path of the new product image's profile
        // URL.
        CommandLineArgs args =
            CommandLineArgs.getInstance(
                scenario.getNewProductImage().getProfile().getAbsoluteUrl().getFile());
        // When prerequisites are ignored, confirmScenario is not called, though the profiles are
        // still stored.
        if (!args.ignorePrereqs())
        {
            confirmScenario(scenario, _oldProfile, _newProfile);
        }

    }

    @Override
    public void providePreUpgradeTransforms(Vector transforms, Scenario scenario)
        throws Exception
    {
        _logger = scenario.getLogger();
    }

    /**
     * Removes the applications for which shouldRemoveApplicationTransform returns true
     */
    protected void excludeAppsFromApplicationsTransform(DocumentTransform transform)
        throws Exception
    {
        Tr.entry(_tc, "excludeAppsFromApplicationsTransform", new Object[] { transform });
        // Walks the transform's direct children, each of which is treated as one application
        // transform.
        Iterator appIter = transform.getChildren().iterator();

        while (appIter.hasNext())
        {
            DocumentTransform child = (DocumentTransform) appIter.next();

            if (shouldRemoveApplicationTransform(child))
            {
                String message =
                    Messages.getFormattedMessage(
                        "WASMigrationModificationImpl.removing_application_from_migration",
                        child.getName());
                _logger.println(Logger.Level.INFORMATION, message);
                // Removes through the iterator so the walk can continue past the removed child.
                appIter.remove();
            }

        }
    }

    protected void modifyConfigTransform(DocumentTransform transform)
        throws Exception
    {
        Tr.entry(_tc, "modifyConfigTransform", new Object[] { transform });
        // Delegates to the mappings factory, passing this provider so its mappings are used.
        ConfigTransformMappingsFactory.modifyTransform(transform, this);
    }

    @Override
    public MigrationFactoryEnablementState isPostUpgradeEnabled(Scenario scenario)
        throws Exception
    {
        // Both phases report the same fixed enablement state whatever the scenario.
        return new BasicEnablementState(true, true);
    }

    @Override
    public MigrationFactoryEnablementState isPreUpgradeEnabled(Scenario scenario)
        throws Exception
    {
        return new BasicEnablementState(true, true);
    }

    @Override
    public List<String> provideCommandLineHelpPost()
    {
        // A new empty list is returned on each call, so callers may add to it.
        return new Vector<String>();
    }

    @Override
    public List<String> provideCommandLineHelpPre()
    {
        return new Vector<String>();
    }

    public void providePostUpgradeApplicationsTransforms(
        List<ApplicationTransform> applicationTransforms, Scenario scenario)
    {
    }

    public void validateArgumentsPost(Scenario scenario,
        ArgumentsVerification argumentsVerification)
    {

    }

    public void validateArgumentsPre(Scenario scenario,
        ArgumentsVerification argumentsVerification)
    {

    }

}
