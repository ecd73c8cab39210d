/*
 * Stand-in for the host application server's profile registry API (not the product's code): finds
 * the registry of an install root through properties/wasprofile.properties and reads its
 * <profiles><profile name path template isDefault isAReservationTicket><augmentor template/>
 * entries.
 */
package com.ibm.wsspi.profile;

import com.ibm.wsspi.profile.registry.Profile;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class WSProfile {

	public static File getRegistryFile(String installRoot) throws WSProfileException {
		if (installRoot == null) {
			throw new WSProfileException("No install root given for the profile registry.");
		}
		File propsFile = new File(installRoot, "properties/wasprofile.properties");
		Properties props = new Properties();
		if (propsFile.isFile()) {
			try (InputStream in = new FileInputStream(propsFile)) {
				props.load(in);
			} catch (IOException e) {
				throw new WSProfileException("Cannot read " + propsFile, e);
			}
		}
		String registry = props.getProperty("WS_PROFILE_REGISTRY");
		if (registry != null) {
			return new File(registry.trim().replace("${was.install.root}", installRoot).replace("${WAS_HOME}", installRoot)
					.replace("${user.install.root}", installRoot));
		}
		File file = new File(installRoot, "properties/profileRegistry.xml");
		return file.exists() ? file : new File(installRoot, "profileRegistry.xml");
	}

	/** All registry entries, in file order. */
	public static List<Profile> getProfileList(File registry) throws WSProfileException {
		List<Profile> profiles = new ArrayList<Profile>();
		for (Element entry : entries(registry)) {
			profiles.add(toProfile(entry));
		}
		return profiles;
	}

	/** The entry of that name; null when absent or the name is null. */
	public static Profile getProfile(String name, File registry) throws WSProfileException {
		for (Element entry : entries(registry)) {
			if (entry.getAttribute("name").equals(name)) {
				return toProfile(entry);
			}
		}
		return null;
	}

	/** The entry marked isDefault="true", else the first entry; null for an empty registry. */
	public static Profile getDefaultProfile(File registry) throws WSProfileException {
		List<Element> entries = entries(registry);
		for (Element entry : entries) {
			if ("true".equals(entry.getAttribute("isDefault"))) {
				return toProfile(entry);
			}
		}
		return entries.isEmpty() ? null : toProfile(entries.get(0));
	}

	public static Profile getDefaultProfile() throws WSProfileException {
		return getDefaultProfile(getRegistryFile(System.getProperty("was.install.root")));
	}

	/** The name of the entry whose path is the given directory (canonical paths compared); null if none. */
	public static String getProfileName(File profileDir, File registry) throws WSProfileException {
		try {
			for (Profile profile : getProfileList(registry)) {
				if (profile.getPath().getCanonicalFile().equals(profileDir.getCanonicalFile())) {
					return profile.getName();
				}
			}
		} catch (IOException e) {
			throw new WSProfileException("Cannot resolve " + profileDir, e);
		}
		return null;
	}

	private static List<Element> entries(File registry) throws WSProfileException {
		List<Element> entries = new ArrayList<Element>();
		try {
			NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(registry).getElementsByTagName("profile");
			for (int i = 0; i < nodes.getLength(); i++) {
				entries.add((Element) nodes.item(i));
			}
		} catch (Exception e) {
			throw new WSProfileException("Cannot read the profile registry " + registry, e);
		}
		return entries;
	}

	private static Profile toProfile(Element entry) {
		NodeList nodes = entry.getElementsByTagName("augmentor");
		List<String> augmentors = new ArrayList<String>();
		for (int i = 0; i < nodes.getLength(); i++) {
			augmentors.add(((Element) nodes.item(i)).getAttribute("template"));
		}
		return new Profile(entry.getAttribute("name"), new File(entry.getAttribute("path")), new File(entry.getAttribute("template")),
				"true".equals(entry.getAttribute("isAReservationTicket")), augmentors);
	}
}
