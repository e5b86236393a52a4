/*
 * Stand-in for the EJS runtime's Model class, written for this project (see README, "stubs/"):
 * only the members that the model and its simulation call.
 */
package org.colos.ejs.library;

/**
 * Base of an EJS model: the applet and arguments it was started with, and the pages that its
 * simulation runs.
 */
public abstract class Model
{
	/** The applet that hosts the model, or null when it runs as an application */
	protected LauncherApplet __theApplet = null;

	/** The arguments given in the HTML page or on the command line */
	protected String[] __theArguments = null;

	/**
	 * Whether the model runs inside an applet
	 * @return true when an applet was handed in
	 */
	public boolean _isApplet() {
		return __theApplet != null;
	}

	/**
	 * Gets the applet that hosts the model
	 * @return the applet, or null
	 */
	public LauncherApplet _getApplet() {
		return __theApplet;
	}

	/**
	 * Resets the model through its simulation
	 */
	public void _reset() {
		_getSimulation().reset();
	}

	/** @return the view of this model */
	public abstract View _getView();

	/** @return the simulation that this model belongs to */
	public abstract Simulation _getSimulation();

	/** Gives the variables their initial values */
	public abstract void _resetModel();

	/** Runs the initialization pages */
	public abstract void _initializeModel();

	/** Resets the solvers */
	public abstract void _resetSolvers();

	/** Runs the constraints pages */
	public abstract void _updateModel();
}
