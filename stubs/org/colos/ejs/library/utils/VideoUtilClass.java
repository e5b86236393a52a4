/*
 * Stand-in for the EJS runtime's video capture (see README, "stubs/"). Video capture is a host
 * tool that doesn't exist here.
 */
package org.colos.ejs.library.utils;

/**
 * Video capture of a simulation: not available.
 */
public class VideoUtilClass
{
}
