/*
 * Stand-in for the host application server's profile registry entry (not the product's code): one
 * <profile name path template isDefault isAReservationTicket> element of properties/profileRegistry.xml
 * with its <augmentor template=".."/> children.
 */
package com.ibm.wsspi.profile.registry;

import com.ibm.wsspi.profile.WSProfileTemplate;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Profile {

	private final String name;
	private final File path;
	private final File template;
	private final boolean reservationTicket;
	private final List<String> augmentors;

	public Profile(String name, File path, File template, boolean reservationTicket, List<String> augmentors) {
		this.name = name;
		this.path = path;
		this.template = template;
		this.reservationTicket = reservationTicket;
		this.augmentors = augmentors;
	}

	public String getName() {
		return name;
	}

	public File getPath() {
		return path;
	}

	public File getTemplate() {
		return template;
	}

	public boolean isProfileValid() {
		return path.isDirectory() && !reservationTicket;
	}

	/** The augmentation template paths, in registry order. */
	public List<String> getAugmentors() {
		return augmentors;
	}

	public List<WSProfileTemplate> getAugmentationTemplatesRelaxed() {
		List<WSProfileTemplate> templates = new ArrayList<WSProfileTemplate>();
		for (String augmentor : augmentors) {
			templates.add(new WSProfileTemplate(new File(augmentor)));
		}
		return templates;
	}

	public WSProfileTemplate getWSProfileTemplateRelaxed() {
		return new WSProfileTemplate(template);
	}
}
