/*
 * Stand-in for the EJS runtime's Simulation class, written for this project (see README, "stubs/"):
 * only the members that the simulation, the model and the view call. There is no play loop: the
 * model has nothing to step and autoplay is off.
 */
package org.colos.ejs.library;

import java.io.IOException;
import java.net.URL;
import java.util.List;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;

import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Connects a model to its view: runs the model's pages on a reset and refreshes the view after
 * every change.
 */
public abstract class Simulation
{
	/** Translations of the view's texts (none ship) */
	protected TranslatorUtilClass translatorUtil;

	/** Video capture (not available here) */
	protected VideoUtilClass videoUtil;

	/** The menu that the view's drawing panel offers on a right click: one item per description page */
	public final JPopupMenu descriptionMenu = new JPopupMenu();

	private Model model;
	private View view;

	/**
	 * Sets the library path; no library files are read here
	 * @param path the path
	 */
	public static void setPathToLibrary(String path) { }

	/**
	 * Tells whether this runs under EJS; nothing here depends on it
	 * @param underEjs true under EJS
	 */
	public void setUnderEjs(boolean underEjs) { }

	/**
	 * Sets the codebase; resources are found through ResourceLoader's search paths instead
	 * @param codebase the codebase, or null
	 */
	public void setCodebase(URL codebase) { }

	/**
	 * Sets the model
	 * @param model the model
	 */
	public void setModel(Model model) {
		this.model = model;
	}

	/** @return the model */
	public Model getModel() {
		return model;
	}

	/**
	 * Sets the view and gives its elements their texts
	 * @param view the view
	 */
	public void setView(View view) {
		this.view = view;
		setViewLocale();
	}

	/** @return the view */
	public View getView() {
		return view;
	}

	/**
	 * Sets the frame rate of the play loop, which this stand-in does not have
	 * @param fps frames per second
	 */
	public void setFPS(int fps) { }

	/**
	 * Sets the steps per display of the play loop, which this stand-in does not have
	 * @param steps the number of steps
	 */
	public void setStepsPerDisplay(int steps) { }

	/**
	 * Sets whether the play loop starts by itself; there is no play loop here
	 * @param autoplay true to start playing
	 */
	public void setAutoplay(boolean autoplay) { }

	/**
	 * Processes the arguments; the start options are read by the model's _common_initialization
	 * @param args the arguments
	 */
	public void processArguments(String[] args) { }

	/**
	 * Resets the model: its initial values, the initialization pages and the solvers, then an update
	 */
	public void reset() {
		model._resetModel();
		model._initializeModel();
		model._resetSolvers();
		update();
	}

	/**
	 * Runs the constraints pages and refreshes the view
	 */
	public void update() {
		model._updateModel();
		view.update();
	}

	/**
	 * Adds a page to the description menu; choosing it opens a window that shows the page
	 * @param title the page's title
	 * @param path the page's HTML file, relative to the model directory
	 * @param width the window's width
	 * @param height the window's height
	 */
	public void addDescriptionPage(String title, String path, int width, int height) {
		JMenuItem item = new JMenuItem(title);
		item.addActionListener(e -> {
			JEditorPane page = new JEditorPane();
			page.setEditable(false);
			try { page.setPage(ResourceLoader.getResource(path)); }
			catch (IOException exc) { page.setText(path + ": " + exc.getMessage()); }
			JFrame window = new JFrame(title);
			window.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			window.add(new JScrollPane(page));
			window.setSize(width, height);
			window.setVisible(true);
		});
		descriptionMenu.add(item);
	}

	/**
	 * Translates a text; no translations ship, so this is the default text
	 * @param key the translation key
	 * @param defaultText the text to use when there is no translation
	 * @return the text
	 */
	public String translateString(String key, String defaultText) {
		return defaultText;
	}

	/** @return the names of the view's windows */
	public abstract List<String> getWindowsList();

	/** @return the name of the main window */
	public abstract String getMainWindow();

	/**
	 * Sets the view's texts; runs once the view is set. No locale handling ships beyond the
	 * subclass's own.
	 */
	protected void setViewLocale() { }
}
