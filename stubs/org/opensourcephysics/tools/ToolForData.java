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
	/**
	 * Sets the data tool; nothing here sends data to it
	 * @param newTool the tool
	 */
	public static void setTool(ToolForData newTool) { }
}
