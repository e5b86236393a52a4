/*
 * Stand-in for the EJS runtime's EjsControl class, written for this project (see README, "stubs/"):
 * the named elements of a view and the screen its windows go to.
 */
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.util.HashMap;
import java.util.Map;

import javax.swing.RootPaneContainer;

/**
 * Holds the elements of a view by name.
 */
public class EjsControl
{
	private static int defaultScreen = 0;

	private final Map<String, ControlElement> elements = new HashMap<String, ControlElement>();

	/**
	 * Sets the screen that the main window goes to, where that screen exists
	 * @param screen the screen's index
	 */
	public static void setDefaultScreen(int screen) {
		defaultScreen = screen;
	}

	/**
	 * Gets the default screen, where that screen exists; a window made with it goes to it
	 * @return the screen's configuration, or null for the system's default
	 */
	protected GraphicsConfiguration getDefaultScreen() {
		GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
		return defaultScreen >= 0 && defaultScreen < screens.length ? screens[defaultScreen].getDefaultConfiguration() : null;
	}

	/**
	 * Adds a named element
	 * @param name the element's name
	 * @param component the component that shows it
	 * @return the component
	 */
	protected <T extends Component> T add(String name, T component) {
		elements.put(name, new ControlElement(component));
		return component;
	}

	/**
	 * Gets an element by name
	 * @param name the element's name
	 * @return the element, or null
	 */
	public ControlElement getElement(String name) {
		return elements.get(name);
	}

	/**
	 * Gets the component of an element; for a window, its content pane
	 * @param name the element's name
	 * @return the component
	 */
	public Component getComponent(String name) {
		Component component = elements.get(name).getComponent();
		return component instanceof RootPaneContainer ? ((RootPaneContainer) component).getContentPane() : component;
	}
}
