/*
 * Creates and configures the simulation driver for the vector-components model. The constructor
 * attaches translator and video helpers, links itself and a new view into the model, sets frame
 * rate and steps per display, and then resets with autoplay off, in an order picked by the
 * autoReset flag. getWindowsList and getMainWindow name the windows by view element name.
 * setViewLocale pushes translated titles, sizes, button texts and help lines onto those elements
 * and then hands over to the superclass.
 */
package EP.EP_chapter01.vector_components_sim1_v2_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;

class vector_components_sim1_v2Simulation extends Simulation
{

	public vector_components_sim1_v2Simulation(vector_components_sim1_v2 _model, String _windowName_, 
		Frame _frame_, URL _codebase_, boolean	_autoReset_) 
	{
		translatorUtil = new TranslatorUtilClass(this);
		videoUtil = new VideoUtilClass();
		// System.getProperty may throw, for example a SecurityException in a restricted applet;
		// any exception is treated as not running under EJS.
		try { this.setUnderEjs( "true".equals( System.getProperty("osp_ejs" ) ) ); }
		catch (Exception _exc_) { this.setUnderEjs(false); }
		setCodebase (_codebase_);
		setModel (_model);
		// The model's _simulation and _view are filled in here, so the model constructor's later
		// getView call returns this same view.
		_model._simulation = this;
		_model._view = new vector_components_sim1_v2View (this, _windowName_, _frame_);
		setView (_model._view);
		// Only an applet run captures the main window into the applet.
		if (_model._isApplet()) _model._getApplet().captureWindow(_model,"MainWindow");
		setFPS (25);
		// The model returns 1, so every step is followed by a display refresh.
		setStepsPerDisplay (_model._getPreferredStepsPerDisplay());
		// Both branches call reset once and leave autoplay off; only the order of the two calls
		// differs between them.
		if (_autoReset_) {
			setAutoplay(false);
			reset();
		}
		else { 
			reset();
			setAutoplay(false);
		}
		// Registers two HTML description pages by "./" paths, each with a 558 by 355 size.
		addDescriptionPage("Vector Components","./vector_components_sim1_v2_Intro 1.html",558,355);
		addDescriptionPage("Activities","./vector_components_sim1_v2_Intro 2.html",558,355);
	}

	@Override
	public List<String> getWindowsList() {
		// The list starts with "MainWindow", then "helpBox"; these strings must match the element
		// names used in setViewLocale and the model's getModelPane.
		List<String> list = new ArrayList<String>(); 
				list .add("MainWindow") ;
				list .add("helpBox") ;
		return list; 
	}

	@Override
	public String getMainWindow() {
		return "MainWindow";
	}

	@Override
    protected void setViewLocale() 
	{
	    // translateString looks up each "View.<element>.<property>" key and falls back to the
	    // literal default. Some defaults, such as the sizes and several help lines, keep their
	    // embedded double quotes as part of the string.
	    getView().getElement("MainWindow") .setProperty("title", translateString("View.MainWindow.title","Vector Components")) .setProperty("size", translateString("View.MainWindow.size","\"791,579\""));
	    // Elements fetched with no setProperty call have no translatable text; only the lookup is
	    // made.
	    getView().getElement("RightPanel");
	    getView().getElement("ButtonsPanel") .setProperty("size", translateString("View.ButtonsPanel.size","\"200,420\""));
	    getView().getElement("findcomponents") .setProperty("text", translateString("View.findcomponents.text","Find components"));
	    getView().getElement("findmagnitude") .setProperty("text", translateString("View.findmagnitude.text","Find magnitude and direction"));
	    getView().getElement("showcomponents") .setProperty("text", translateString("View.showcomponents.text","show components"));
	    getView().getElement("Reset") .setProperty("text", translateString("View.Reset.text","Reset Vector"));
	    getView().getElement("Check") .setProperty("text", translateString("View.Check.text","Check Answers"));
	    getView().getElement("Show") .setProperty("text", translateString("View.Show.text","Show Answers"));
	    getView().getElement("display1");
	    getView().getElement("display1value");
	    getView().getElement("display2");
	    getView().getElement("display2value");
	    getView().getElement("reset") .setProperty("text", translateString("View.reset.text","Reset Simulation"));
	    getView().getElement("Instructions");
	    getView().getElement("plottingPanel") .setProperty("title", translateString("View.plottingPanel.title","Vector Components"));
	    getView().getElement("vector1x");
	    getView().getElement("vector1y");
	    getView().getElement("vector1");
	    getView().getElement("Table") .setProperty("size", translateString("View.Table.size","300,120"));
	    getView().getElement("xcomp");
	    getView().getElement("checkx") .setProperty("value", translateString("View.checkx.value","first answer correct?"));
	    getView().getElement("ycomp");
	    getView().getElement("checky") .setProperty("value", translateString("View.checky.value","second answer correct?"));
	    // "0.##" shows up to two decimals, so an entered 3.14159 is displayed as 3.14.
	    getView().getElement("x1") .setProperty("format", translateString("View.x1.format","0.##"));
	    getView().getElement("checkx1");
	    getView().getElement("y1") .setProperty("format", translateString("View.y1.format","0.##"));
	    getView().getElement("checky1");
	    getView().getElement("helpBox") .setProperty("title", translateString("View.helpBox.title","Help")) .setProperty("size", translateString("View.helpBox.size","\"869,300\""));
	    getView().getElement("line1") .setProperty("value", translateString("View.line1.value","You can either find the vector components, or the magnitude and direction of the vector."));
	    getView().getElement("line2") .setProperty("value", translateString("View.line2.value","To select between the these options, use the buttons at the top right (clicking gives a new vector)."));
	    getView().getElement("line8") .setProperty("value", translateString("View.line8.value","\"You can also get a new vector using the Reset Vector button, or by clicking-and-dragging the tip of the vector.\""));
	    getView().getElement("line3") .setProperty("value", translateString("View.line3.value","Show or hide the vector components using the check box above the orange buttons."));
	    getView().getElement("line4") .setProperty("value", translateString("View.line4.value","Enter the two unknowns in the white entry boxes at the bottom of the simulation."));
	    getView().getElement("line5") .setProperty("value", translateString("View.line5.value","\"The entry boxes will turn yellow - hit Enter to have the simulation accept your value (the box turns white again).\""));
	    getView().getElement("line10") .setProperty("value", translateString("View.line10.value","Angles are measured counterclockwise from the positive x-direction, which is to the right."));
	    getView().getElement("line6") .setProperty("value", translateString("View.line6.value","\"Use the Check Answers button to check the answers you entered.\""));
	    getView().getElement("line7") .setProperty("value", translateString("View.line7.value","\"If you get stuck, you can see the answers using the Show Answers button.\""));
	    getView().getElement("line9") .setProperty("value", translateString("View.line9.value","\"After pressing the Show Answers button, you need to get a new vector to start again.\""));

		// The superclass call comes last, after every element property above has been set.
		super.setViewLocale();
    }

}
