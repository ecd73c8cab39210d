/*
 * Stand-in for the host application server's config model set-up (not the product's code): builds
 * the stand-in config model as dynamic EMF packages (urn:standin:serverindex, urn:standin:variables,
 * urn:standin:security), whose factories create objects implementing the model interfaces, and
 * registers them; DOCUMENTS is the XMI resource factory for *.xml that WASResourceSetImpl uses (only
 * there, so that other EMF users' *.xml files load as before). Elements and attributes the model
 * lacks are kept as unknown features instead of failing the load.
 */
package com.ibm.websphere.models.config.init;

import com.ibm.websphere.models.config.security.Security;
import com.ibm.websphere.models.config.security.UserRegistry;
import com.ibm.websphere.models.config.serverindex.ServerIndex;
import com.ibm.websphere.models.config.variables.VariableMap;
import com.ibm.websphere.models.config.variables.VariableSubstitutionEntry;
import java.util.List;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

public class ConfigInit {
	private static final EcoreFactory ECORE = EcoreFactory.eINSTANCE;
	private static boolean done;

	public static final Resource.Factory DOCUMENTS = new ResourceFactoryImpl() {
		@Override
		public Resource createResource(URI uri) {
			XMIResourceImpl resource = new XMIResourceImpl(uri);
			resource.getDefaultLoadOptions().put(XMLResource.OPTION_RECORD_UNKNOWN_FEATURE, Boolean.TRUE);
			return resource;
		}
	};

	public static synchronized void init() {
		if (done) {
			return;
		}
		done = true;

		EClass serverIndex = eClass("ServerIndex", "hostName");
		register("serverindex", serverIndex);

		EClass entry = eClass("VariableSubstitutionEntry", "symbolicName", "value", "description");
		EClass variableMap = eClass("VariableMap");
		reference(variableMap, "entries", entry, true);
		register("variables", variableMap, entry);

		EClass userRegistry = eClass("UserRegistry", "serverId", "serverPassword");
		EClass security = eClass("Security");
		security.getEStructuralFeatures().add(attribute("enabled", EcorePackage.Literals.EBOOLEAN));
		reference(security, "userRegistries", userRegistry, true);
		reference(security, "activeUserRegistry", userRegistry, false);
		register("security", security, userRegistry);
	}

	/** A class with the given string attributes. */
	private static EClass eClass(String name, String... attributes) {
		EClass c = ECORE.createEClass();
		c.setName(name);
		for (String a : attributes) {
			c.getEStructuralFeatures().add(attribute(a, EcorePackage.Literals.ESTRING));
		}
		return c;
	}

	private static EStructuralFeature attribute(String name, EClassifier type) {
		EStructuralFeature a = ECORE.createEAttribute();
		a.setName(name);
		a.setEType(type);
		return a;
	}

	/** A containment list, or a single non-containment reference (resolved by xmi:id). */
	private static void reference(EClass owner, String name, EClass type, boolean containmentList) {
		EReference r = ECORE.createEReference();
		r.setName(name);
		r.setEType(type);
		r.setContainment(containmentList);
		r.setUpperBound(containmentList ? -1 : 1);
		owner.getEStructuralFeatures().add(r);
	}

	private static void register(String name, EClass... classes) {
		EPackage p = ECORE.createEPackage();
		p.setName(name);
		p.setNsPrefix(name);
		p.setNsURI("urn:standin:" + name);
		p.getEClassifiers().addAll(List.of(classes));
		p.setEFactoryInstance(new EFactoryImpl() {
			@Override
			public EObject create(EClass c) {
				ModelObject o = switch (c.getName()) {
				case "ServerIndex" -> new ServerIndexImpl();
				case "VariableMap" -> new VariableMapImpl();
				case "VariableSubstitutionEntry" -> new EntryImpl();
				case "Security" -> new SecurityImpl();
				default -> new UserRegistryImpl();
				};
				o.eSetClass(c);
				return o;
			}
		});
		EPackage.Registry.INSTANCE.put(p.getNsURI(), p);
	}

	private static class ModelObject extends DynamicEObjectImpl {
		Object get(String feature) {
			return eGet(eClass().getEStructuralFeature(feature));
		}
	}

	private static class ServerIndexImpl extends ModelObject implements ServerIndex {
		public String getHostName() {
			return (String) get("hostName");
		}
	}

	private static class VariableMapImpl extends ModelObject implements VariableMap {
		@SuppressWarnings("unchecked")
		public EList<VariableSubstitutionEntry> getEntries() {
			return (EList<VariableSubstitutionEntry>) get("entries");
		}
	}

	private static class EntryImpl extends ModelObject implements VariableSubstitutionEntry {
		public String getSymbolicName() {
			return (String) get("symbolicName");
		}

		public String getValue() {
			return (String) get("value");
		}
	}

	private static class SecurityImpl extends ModelObject implements Security {
		public boolean isEnabled() {
			return (Boolean) get("enabled");
		}

		public UserRegistry getActiveUserRegistry() {
			return (UserRegistry) get("activeUserRegistry");
		}
	}

	private static class UserRegistryImpl extends ModelObject implements UserRegistry {
		public String getServerId() {
			return (String) get("serverId");
		}

		public String getServerPassword() {
			return (String) get("serverPassword");
		}
	}
}
