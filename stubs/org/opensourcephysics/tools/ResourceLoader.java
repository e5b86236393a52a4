/*
 * Stand-in for the Open Source Physics resource loader, written for this project (see README,
 * "stubs/"): finds a resource's relative name through search paths on the class path.
 */
package org.opensourcephysics.tools;

import java.net.URL;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Finds resources on the class path.
 */
public class ResourceLoader
{
	private static final Set<String> searchPaths = new LinkedHashSet<String>();

	/**
	 * Adds a folder of the class path in which relative names are looked up
	 * @param path the folder, ending in "/"
	 */
	public static void addSearchPath(String path) {
		searchPaths.add(path);
	}

	/**
	 * Finds a resource: first in each search path, in the order added, then by the name alone
	 * @param name the resource's name; a leading "./" is dropped
	 * @return the resource's URL, or null when it is nowhere
	 */
	public static URL getResource(String name) {
		if (name.startsWith("./")) name = name.substring(2);
		ClassLoader loader = ResourceLoader.class.getClassLoader();
		for (String path : searchPaths) {
			URL url = loader.getResource(path + name);
			if (url != null) return url;
		}
		return loader.getResource(name);
	}
}
