/*
 * Stand-in for the EJS runtime's ControlElement class, written for this project (see README,
 * "stubs/"): an element of a view whose texts, titles, sizes and formats can be set by name.
 */
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;
import java.text.DecimalFormat;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.NumberFormatter;

/**
 * A named element of a view.
 */
public class ControlElement
{
	private final Component component;

	/**
	 * Constructs an element shown by a component
	 * @param component the component
	 */
	public ControlElement(Component component) {
		this.component = component;
	}

	/** @return the component that shows this element */
	public Component getComponent() {
		return component;
	}

	/**
	 * Sets a property: "title", "size" ("width,height"), "text", "value" (of a text) or "format"
	 * (of a number field). Quotes around the value are dropped.
	 * @param property the property's name
	 * @param value the property's value
	 * @return this element
	 */
	public ControlElement setProperty(String property, String value) {
		if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) value = value.substring(1, value.length() - 1);
		switch (property) {
			case "title":
				if (component instanceof Frame) ((Frame) component).setTitle(value);
				else if (component instanceof Dialog) ((Dialog) component).setTitle(value);
				else ((JComponent) component).setBorder(BorderFactory.createTitledBorder(value));
				break;
			case "size":
				String[] size = value.split(",");
				Dimension dimension = new Dimension(Integer.parseInt(size[0].trim()), Integer.parseInt(size[1].trim()));
				if (component instanceof Window) component.setSize(dimension);
				else ((JComponent) component).setPreferredSize(dimension);
				break;
			case "text":
			case "value":
				if (component instanceof AbstractButton) ((AbstractButton) component).setText(value);
				else ((JLabel) component).setText(value);
				break;
			case "format":
				((JFormattedTextField) component).setFormatterFactory(new DefaultFormatterFactory(new NumberFormatter(new DecimalFormat(value))));
				break;
		}
		return this;
	}
}
