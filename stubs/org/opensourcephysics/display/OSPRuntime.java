/*
 * Stand-in for the Open Source Physics runtime settings, written for this project (see README,
 * "stubs/"): the Swing look and feel, and the launcher mode (there is no launcher here).
 */
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

/**
 * Settings of the runtime.
 */
public class OSPRuntime
{
	/**
	 * Whether the program runs inside a launcher; no launcher exists here
	 * @return false
	 */
	public static boolean isLauncherMode() {
		return false;
	}

	/**
	 * Sets the Swing look and feel and whether it decorates the windows made after this. A look
	 * and feel that can't be found leaves the current one and says so on the console.
	 * @param decorateWindows true to let the look and feel draw the windows' decorations
	 * @param lookAndFeel the name of an installed look and feel, or a class name
	 */
	public static void setLookAndFeel(boolean decorateWindows, String lookAndFeel) {
		JFrame.setDefaultLookAndFeelDecorated(decorateWindows);
		JDialog.setDefaultLookAndFeelDecorated(decorateWindows);
		String className = lookAndFeel;
		for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
			if (info.getName().equalsIgnoreCase(lookAndFeel)) className = info.getClassName();
		}
		try { UIManager.setLookAndFeel(className); }
		catch (Exception exc) { System.err.println("Look and feel not found: " + lookAndFeel); }
	}
}
