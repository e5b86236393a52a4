/*
 * Stand-in for the EJS runtime's handler of external applications (see README, "stubs/"). External
 * applications are host programs that don't exist here, and this model connects to none.
 */
package org.colos.ejs.library.external;

import org.colos.ejs.library.Model;

/**
 * Handles the external applications of a model: here, none.
 */
public class ExternalAppsHandler
{
	/**
	 * Constructs the handler of a model
	 * @param model the model
	 */
	public ExternalAppsHandler(Model model) { }

	/**
	 * Resets the initial conditions of the external applications; there are none
	 */
	public void resetIC() { }
}
