/*
 * Stand-in for the Open Source Physics data tool (see README, "stubs/"). The data tool is a host
 * program that doesn't exist here; this model only registers it.
 */
package org.opensourcephysics.tools;

/**
 * The tool that the simulation's data go to.
 */
public class ToolForData
{
	private static ToolForData tool = null;

	/**
	 * Sets the data tool
	 * @param newTool the tool
	 */
	public static void setTool(ToolForData newTool) {
		tool = newTool;
	}
}
