/*
 * Stand-in for the EJS runtime's translator (see README, "stubs/"). No translations ship, so
 * Simulation.translateString keeps the default texts.
 */
package org.colos.ejs.library.utils;

import org.colos.ejs.library.Simulation;

/**
 * Translations of a simulation's texts: none.
 */
public class TranslatorUtilClass
{
	/**
	 * Constructs the translator of a simulation
	 * @param simulation the simulation
	 */
	public TranslatorUtilClass(Simulation simulation) { }
}
