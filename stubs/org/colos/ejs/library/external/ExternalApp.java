/*
 * Stand-in for the EJS runtime's external application type (see README, "stubs/"). External
 * applications are host programs that don't exist here.
 */
package org.colos.ejs.library.external;

/**
 * An external application connected to a model.
 */
public interface ExternalApp
{
}
