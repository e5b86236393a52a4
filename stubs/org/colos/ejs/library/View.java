/*
 * Stand-in for the EJS runtime's View interface, written for this project (see README, "stubs/"):
 * what the simulation and the model use of a view.
 */
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

/**
 * A view: named elements, and a refresh from the model's variables.
 */
public interface View
{
	/**
	 * Gets an element of the view
	 * @param name the element's name
	 * @return the element, whose properties can be set
	 */
	ControlElement getElement(String name);

	/**
	 * Gets the Swing component of an element; for a window, its content pane
	 * @param name the element's name
	 * @return the component
	 */
	Component getComponent(String name);

	/**
	 * Refreshes every bound property from the model's variables
	 */
	void update();
}
