/*
 * Stand-in for the EJS runtime's LauncherApplet, written for this project (see README, "stubs/"):
 * a plain applet that can take over a window of the view.
 */
package org.colos.ejs.library;

import java.awt.Container;

import javax.swing.JApplet;

/**
 * An applet that shows a model inside the page instead of in a window of its own.
 */
@SuppressWarnings("removal")
public class LauncherApplet extends JApplet
{
	/**
	 * Moves the content of a window of the model's view into this applet. The window, left
	 * without its content, is not shown by the view.
	 * @param model the model
	 * @param windowName the name of the window element
	 */
	public void captureWindow(Model model, String windowName) {
		setContentPane((Container) model._getView().getComponent(windowName));
	}
}
