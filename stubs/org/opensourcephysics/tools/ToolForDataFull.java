/*
 * Stand-in for the Open Source Physics full data tool (see README, "stubs/"). The data tool is a
 * host program that doesn't exist here.
 */
package org.opensourcephysics.tools;

/**
 * The full data tool.
 */
public class ToolForDataFull extends ToolForData
{
}
