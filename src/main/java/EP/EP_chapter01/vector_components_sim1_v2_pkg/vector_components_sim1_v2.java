package EP.EP_chapter01.vector_components_sim1_v2_pkg;

import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

/**
 * Model for a vector exercise: componentFlag picks whether the student finds the x and y
 * components from a given magnitude and angle, or the magnitude and angle from given components.
 */
public class vector_components_sim1_v2 extends Model
{

/**
 * Gets the EJS model file of this simulation
 * @return the path of the model file
 */
	public static String _getEjsModel() {
		return "/EP/EP_chapter01/vector_components_sim1_v2.xml";
	}

/**
 * Gets the directory of the model
 * @return the model directory
 */
	public static String _getModelDirectory() {
		return "EP/EP_chapter01/";
	}

/**
 * Gets the preferred applet dimension
 * @return the applet dimension
 */
	public static Dimension _getEjsAppletDimension() {
		return new Dimension(791,602);
	}

/**
 * Gets the resources used by this simulation
 * @return the set of resources (empty)
 */
	public static Set<String> _getEjsResources() {
		return new HashSet<String>();
	}

/** 
 * Constructs a vector_components_sim1_v2 object
 * @param _args_ The arguments passed in the HTML page or as command line
 */
	public vector_components_sim1_v2 ( String[] _args_ ) { 
		this(null,null,null,null,_args_,true); 
	}

/** 
 * Gets the view of this simulation
 * @return the view of this simulation
 */ 
	@Override 
	public org.colos.ejs.library.View _getView() 
	{ 
		return _view; 
    } 

/** 
 * Gets the simulation that this model belongs to
 * @return the simulation that this model belongs to
 */ 
	@Override 
	public org.colos.ejs.library.Simulation _getSimulation() 
	{
		return _simulation;
	} 

/**
 * Refresh rate is every time a step is told to happen
 * @return The number of steps to be done before a refresh
 */
	public int _getPreferredStepsPerDisplay() {
		return 1;
	}

/**
 * Resets the model to reset its initial values 
 */
	public void _resetModel() {
		// Both pages are re-enabled here, so a reset runs initialization and constraints even
		// after _setPageEnabled switched them off.
		_isEnabled_initialization1 = true;
		_isEnabled_constraints1 = true;
		// theta is in [0, 2π) and Length is in [2, 10); angle is derived from theta, so it must be
		// assigned after theta.
		theta = 2* Math.PI * Math.random(); 
		Length = 2 + 8 * Math.random(); 
		angle = theta * 180/Math.PI; 
		showarrows = true;  
		showcomp = false; 
		showres = false; 
		showAnswerFlag = false; 
		column1Label = "x-component"; 
		column3Label = "y-component"; 
		xComp = 0; 
		yComp = 0; 
		componentFlag = true; 
		display1Label = "Magnitude"; 
		display2Label = "Angle, in degrees"; 
		value1 = 0; 
		value2 = 0; 
		helpLabel = "Show Help"; 
		helpFlag = false; 
		enter1 = 0; 
		enter2 = 0; 
		correct1 = "  ?"; 
		// Backgrounds and backColor stay null until _initialization1 builds the colour from
		// redness, greenness and blueness.
		correct1background = null; 
		correct2 = "  ?"; 
		correct2background = null; 
		redness = 200; 
		greenness = 220; 
		blueness = 208; 
		backColor = null; 
	}

/**
 * Initializes the Differential Equation solvers
 */
	public void _initializeSolvers(){ }

/** 
 * Initialize the Java model based on the initialization data
 */
	public void _initializeModel() {
		// The initialization page runs only while "Init Page" is enabled.
		if (_isEnabled_initialization1) _initialization1();
		_initializeSolvers();
	}

/** 
 * Reset the solvers
 */
	public void _resetSolvers() { 
		_external.resetIC ();
	}

/** 
 * Step the model once 
 */
	public void _stepModel() 
	{
	}

/** 
 * Update the model based on the data computed in a step
 */
	public void _updateModel() {
		// Constraints run on every update, so value1 and value2 always follow componentFlag.
		if (_isEnabled_constraints1) _constraints1();
	}

/** 
 * Frees memory by requesting a garbage collection
 */
	public void _freeMemory() {
		System.gc();
	}

/**
 * To be implemented if the model uses External applications
 */
	public String _externalInitCommand(String appName) {
		return null;
	}

/**
 * To be implemented if the model uses External applications
 */
	public void _externalSetValues(boolean immediate, org.colos.ejs.library.external.ExternalApp _theApp_) {	}

/**
 * To be implemented if the model uses External applications
 */
	public void _externalGetValues (boolean realTime, org.colos.ejs.library.external.ExternalApp _theApp_) {	}

/** 
 * Handler of external applications
 */
	private ExternalAppsHandler _external = new ExternalAppsHandler(this);

/** 
 * Java Variable representing theta 
 */
	public double theta = 2* Math.PI * Math.random(); 

/** 
 * Java Variable representing Length 
 */
	public double Length = 2 + 8 * Math.random(); 

/** 
 * Java Variable representing angle 
 */
	public double angle = theta * 180/Math.PI; 

/** 
 * Java Variable representing showarrows 
 */
	public boolean showarrows = true; 

/** 
 * Java Variable representing showcomp 
 */
	public boolean showcomp = false; 

/** 
 * Java Variable representing showres 
 */
	public boolean showres = false; 

/** 
 * Java Variable representing showAnswerFlag 
 */
	public boolean showAnswerFlag = false; 

/** 
 * Java Variable representing column1Label 
 */
	public String column1Label = "x-component"; 

/** 
 * Java Variable representing column3Label 
 */
	public String column3Label = "y-component"; 

/** 
 * Java Variable representing xComp 
 */
	public double xComp = 0.; 

/** 
 * Java Variable representing yComp 
 */
	public double yComp = 0.; 

/** 
 * Java Variable representing componentFlag 
 */
	public boolean componentFlag = true; 

/** 
 * Java Variable representing display1Label 
 */
	public String display1Label = "Magnitude"; 

/** 
 * Java Variable representing display2Label 
 */
	public String display2Label = "Angle, in degrees"; 

/** 
 * Java Variable representing value1 
 */
	public double value1 = 0.; 

/** 
 * Java Variable representing value2 
 */
	public double value2 = 0.; 

/** 
 * Java Variable representing helpLabel 
 */
	public String helpLabel = "Show Help"; 

/** 
 * Java Variable representing helpFlag 
 */
	public boolean helpFlag = false; 

/** 
 * Java Variable representing enter1 
 */
	public double enter1 = 0.; 

/** 
 * Java Variable representing enter2 
 */
	public double enter2 = 0.; 

/** 
 * Java Variable representing correct1 
 */
	public String correct1 = "  ?"; 

/** 
 * Java Variable representing correct1background 
 */
	public Object correct1background = null; 

/** 
 * Java Variable representing correct2 
 */
	public String correct2 = "  ?"; 

/** 
 * Java Variable representing correct2background 
 */
	public Object correct2background = null; 

/** 
 * Java Variable representing redness 
 */
	public int redness = 200; 

/** 
 * Java Variable representing greenness 
 */
	public int greenness = 220; 

/** 
 * Java Variable representing blueness 
 */
	public int blueness = 208; 

/** 
 * Java Variable representing backColor 
 */
	public Object backColor = null; 


/* 
 * ---------------------------------------------------
 * Section: Initialize static variables
 * ---------------------------------------------------
 */

	static
	{
		// Tools for data collection and visualization
		ToolForData.setTool(new ToolForDataFull());

	}

/* 
 * ---------------------------------------------------
 * Section: Enables EjsS Model methods
 * ---------------------------------------------------
 */
	/**------------------ Start of the EJS Auxiliary methods -------------------**/

	public void _setPageEnabled(String pageName, boolean enabled) {
		// Both page names are tested independently; an unknown name changes nothing and only
		// prints a warning.
		boolean found = false;
		if ("Init Page".equals(pageName)) {
			found = true;
			_isEnabled_initialization1 = enabled;
		}
		if ("constraints".equals(pageName)) {
			found = true;
			_isEnabled_constraints1 = enabled;
		}
		 if (!found) System.out.println("_setPageEnabled() warning. Page not found: "+pageName);
	} 

 	private boolean _isEnabled_initialization1 = true;
	private boolean _isEnabled_constraints1 = true;
	/**------------------ End of the EJS Auxiliary methods -------------------**/


/* 
 * ---------------------------------------------------
 * Section: Method for initialization page of element initialization (1)
 * ---------------------------------------------------
 */
	public void _initialization1() {
 {
// Example: Length 5 and theta π/2 give xComp ≈ 0 and yComp 5.
xComp =	Length*Math.cos(theta);
yComp = Length*Math.sin(theta);
// These values are temporary; _constraints1 overwrites value1 and value2 according to
// componentFlag.
value1 = xComp;
value2 = yComp;
// Each channel must be in 0..255, or java.awt.Color throws IllegalArgumentException.
backColor = new java.awt.Color(redness,greenness,blueness);
// resetTable restores both backgrounds to this same colour.
correct1background = backColor;
correct2background = backColor;
}/*end model main function*/
  }

/* 
 * ---------------------------------------------------
 * Section: Method for page constraints of element constraints (1)
 * ---------------------------------------------------
 */
	public void _constraints1() {
 {
// In component mode the displays show the given magnitude and angle; otherwise they show the given
// components.
if (componentFlag) {
value1 = Length;
value2 = angle; }
else {
value1 = xComp;
value2 = yComp; }
}/*end model main function*/
  }

/* 
 * ---------------------------------------------------
 * Section: Method resetTable
 * ---------------------------------------------------
 */
	public void resetTable () {
		// Clearing showAnswerFlag is the only way Check works again after Show.
		this.showAnswerFlag = false ;
		this.enter1 = 0 ;
		this.correct1 = "  ?" ;
		this.correct1background = this.backColor ;
		this.enter2 = 0 ;
		this.correct2 = "  ?" ;
		this.correct2background = this.backColor ;
	} /* end method */


/* 
 * ---------------------------------------------------
 * Section: Method resetVectors
 * ---------------------------------------------------
 */
	public void resetVectors () {
		// Length and theta are drawn first, because angle and both components are derived from
		// them.
		this.Length = 2 + 8 * Math.random() ;
		this.theta = 2 * Math.PI * Math.random() ;
		this.angle = theta * 180 / Math.PI ;
		this.xComp = Length * Math.cos ( theta ) ;
		this.yComp = Length * Math.sin ( theta ) ;
	} /* end method */


/* 
 * ---------------------------------------------------
 * Section: Method findcomponents:action:on
 * ---------------------------------------------------
 */
	public void _method_for_findcomponents_actionon () {
		this.componentFlag = true ;
		this.column1Label = "x-component" ;
		this.column3Label = "y-component" ;
		this.display1Label = "Magnitude" ;
		this.display2Label = "Angle, in degrees" ;
		// resetTable and resetVectors touch separate fields, so their order does not matter.
		this.resetTable () ;
		this.resetVectors () ;
	} /* end method */


/* 
 * ---------------------------------------------------
 * Section: Method findmagnitude:action:on
 * ---------------------------------------------------
 */
	public void _method_for_findmagnitude_actionon () {
		this.componentFlag = false ;
		this.column1Label = "length" ;
		this.column3Label = "angle" ;
		this.display1Label = "x-component" ;
		this.display2Label = "y-component" ;
		this.resetVectors () ;
		this.resetTable () ;
	} /* end method */


/* 
 * ---------------------------------------------------
 * Section: Method Reset:action
 * ---------------------------------------------------
 */
	public void _method_for_Reset_action () {
		// This repeats resetVectors and then clears the table.
		this.Length = 2 + 8 * Math.random() ;
		this.theta = 2 * Math.PI * Math.random() ;
		this.angle = theta * 180 / Math.PI ;
		this.xComp = Length * Math.cos ( theta ) ;
		this.yComp = Length * Math.sin ( theta ) ;
		this.resetTable () ;
	} /* end method */


/* 
 * ---------------------------------------------------
 * Section: Method Check:action
 * ---------------------------------------------------
 */
	public void _method_for_Check_action () {
		// After Show, Check does nothing, so answers that were revealed are never graded.
		if (   ! showAnswerFlag ) {
			if (  componentFlag ) {
				// The tolerance is absolute. With xComp 3.14, an entry of 3.1 differs by 0.04 and
				// is marked Yes; an entry of 3.0 differs by 0.14 and is marked No.
				if (Math.abs ( xComp - enter1 ) < 0.1 ) {
					correct1 = "  Yes" ;
					correct1background = java.awt.Color.GREEN ;
				}
				else {
					correct1 = "  No" ;
					correct1background = java.awt.Color.RED ;
				}
				if (Math.abs ( yComp - enter2 ) < 0.1 ) {
					correct2 = "  Yes" ;
					correct2background = java.awt.Color.GREEN ;
				}
				else {
					correct2 = "  No" ;
					correct2background = java.awt.Color.RED ;
				}
			}
			else {
				if (Math.abs ( Length - enter1 ) < 0.1 ) {
					correct1 = "  Yes" ;
					correct1background = java.awt.Color.GREEN ;
				}
				else {
					correct1 = "  No" ;
					correct1background = java.awt.Color.RED ;
				}
				// angle is in degrees within [0, 360), so an entry of -30 for an angle of 330 is
				// marked No.
				if (Math.abs ( angle - enter2 ) < 0.1 ) {
					correct2 = "  Yes" ;
					correct2background = java.awt.Color.GREEN ;
				}
				else {
					correct2 = "  No" ;
					correct2background = java.awt.Color.RED ;
				}
			}
		}
	} /* end method */


/* 
 * ---------------------------------------------------
 * Section: Method Show:action
 * ---------------------------------------------------
 */
	public void _method_for_Show_action () {
		// Setting this flag blocks Check until a new vector or a mode change calls resetTable.
		this.showAnswerFlag = true ;
		if (   componentFlag ) {
			this.enter1 = xComp ;
			this.enter2 = yComp ;
		}
		else {
			this.enter1 = Length ;
			this.enter2 = angle ;
		}
	} /* end method */


/* 
 * ---------------------------------------------------
 * Section: Method reset:action
 * ---------------------------------------------------
 */
	public void _method_for_reset_action () {
		_reset();
	} /* end method */


/* 
 * ---------------------------------------------------
 * Section: Method Instructions:action
 * ---------------------------------------------------
 */
	public void _method_for_Instructions_action () {
		// The label names the next action, so it shows the opposite of the current helpFlag.
		if (    helpFlag ) {
			this.helpFlag = false ;
			this.helpLabel = "Show Help" ;
		}
		else {
			this.helpFlag = true ;
			this.helpLabel = "Hide Help" ;
		}
	} /* end method */


/* 
 * ---------------------------------------------------
 * Section: Method plottingPanel:minimumX
 * ---------------------------------------------------
 */
	public double _method_for_plottingPanel_minimumX () {
		// The axis minimum follows the current length, so the vector stays in view in any
		// direction.
		return -this.Length;
	} /* end method */


/* 
 * ---------------------------------------------------
 * Section: Method plottingPanel:minimumY
 * ---------------------------------------------------
 */
	public double _method_for_plottingPanel_minimumY () {
		return -this.Length;
	} /* end method */


/* 
 * ---------------------------------------------------
 * Section: Method vector1:dragaction
 * ---------------------------------------------------
 */
	public void _method_for_vector1_dragaction () {
		// During a drag, xComp and yComp hold the tip position, and the polar values are derived
		// from them. atan2 returns a value in (-π, π]; negative values are shifted into [0, 2π).
		// Example: tip (0, -2) gives -π/2, which becomes 3π/2, that is 270°.
		this.theta = Math.atan2 ( yComp, xComp ) ;
		if (   theta < 0 ) {
			this.theta = theta + 2 * Math.PI ;
		}
		this.angle = theta * 180 / Math.PI ;
		this.Length = Math.sqrt ( xComp * xComp + yComp * yComp ) ;
		// Length is clamped to [1, 10] and the tip is moved back along the same direction, so
		// theta and angle stay unchanged. Example: tip (9, 12) has length 15 and is pulled back to
		// (6, 8).
		if (   Length > 10 ) {
			this.Length = 10 ;
			this.xComp = Length * Math.cos ( theta ) ;
			this.yComp = Length * Math.sin ( theta ) ;
		}
		// A tip at (0, 0) gives theta 0 and Length 0, so it ends up at (1, 0).
		if (   Length < 1 ) {
			this.Length = 1 ;
			this.xComp = Length * Math.cos ( theta ) ;
			this.yComp = Length * Math.sin ( theta ) ;
		}
	} /* end method */


/* 
 * ---------------------------------------------------
 * Section: Method vector1:action
 * ---------------------------------------------------
 */
	public void _method_for_vector1_action () {
		// Finishing a drag clears the grading, so old marks never apply to the new vector.
		this.resetTable () ;
	} /* end method */


/* 
 * ---------------------------------------------------
 * Section: Method helpBox:onClosing
 * ---------------------------------------------------
 */
	public void _method_for_helpBox_onClosing () {
		// Closing the window directly keeps helpFlag and the button label in sync.
		this.helpFlag = false ;
		this.helpLabel = "Show Help" ;
	} /* end method */



/* 
 * ---------------------------------------------------
 * Section: MAIN METHOD CALL
 * ---------------------------------------------------
 */
	/**
	 * A static method that actually allows this to run as an application
	 * @param _args[] String[]: Arguments from the command line
	 */
	public static void main(String _args[]) {
		if (!_common_initialization(_args)) { 
			if (org.opensourcephysics.display.OSPRuntime.isLauncherMode()) return;
			else System.exit(-1); 
		}
		new vector_components_sim1_v2( _args ); 
	} 

/**
 * A static method that instantiates this class and returns the main pane
 * @param _args[] String[]: Arguments
 * @param _frame JFrame: The frame that embeds this into. Can be null.
 * @return The main pane JComponent
 */
	  public static JComponent getModelPane(String[] _args, JFrame _frame) {
		if (!_common_initialization(_args)) {
			return null;
		} 
		
		// Passing "MainWindow" as the window name lets the view hand out that element for
		// embedding in _frame.
		vector_components_sim1_v2 model = new vector_components_sim1_v2("MainWindow",  _frame, null, null, _args, true);
		
		return  (JComponent) (model._getView()).getComponent("MainWindow");
	  }

	/**
	 * A method that is called from main() and getModelPane()
	 * @param _args[] String: The arguments (applet styles)
	 * @return boolean
	 */
	public static boolean _common_initialization(String _args[]) {
		String lookAndFeel = null; 
		boolean decorateWindows = true;
		// "-_lookAndFeel" consumes the following argument as its value. For the decoration
		// options, the last one given wins.
		if (_args != null) for (int i=0; i<_args.length; ++i) {
			if (_args[i].equals("-_lookAndFeel")) { // The look and feel
				lookAndFeel = _args[++i];
			}
			else if (_args[i].equals("-_decorateWindows")) {		decorateWindows = true; }
			else if (_args[i].equals("-_doNotDecorateWindows")) {	decorateWindows = false; }
		}
		if (lookAndFeel != null) { 
			org.opensourcephysics.display.OSPRuntime.setLookAndFeel(decorateWindows, lookAndFeel);
		}

		org.opensourcephysics.tools.ResourceLoader.addSearchPath("EP/EP_chapter01/");

		boolean libraryPathSet = false;
		try { // Under EJS
			if (System.getProperty("osp_ejs")!=null) {
				Simulation.setPathToLibrary("C:/Documents and Settings/user/Desktop/Desktop Docs/EJS_4.2.7/bin/config/");
				libraryPathSet = true;
			}
		} catch(Exception exc) { libraryPathSet = false; }

		try {
			// If "screen" is missing or not a number, parseInt throws, the exception is ignored,
			// and the default screen is kept.
			EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen"))); // Run in the given monitor screen
		} catch(Exception exc) {}
		// The library path is set whether or not the EJS property is present.
		if (!libraryPathSet) Simulation.setPathToLibrary("C:/Documents and Settings/user/Desktop/Desktop Docs/EJS_4.2.7/bin/config/");
    	// This always returns true.
    	return true;
	}

/* 
 * ---------------------------------------------------
 * Section: CONSTRUCTOR CALL
 * ---------------------------------------------------
 */
	  /**
	   * Constructs this with default values
	   */
	  public vector_components_sim1_v2 () {
		// With autoReset false, the simulation resets before turning autoplay off.
		this(null,null,null,null,null,false);
	 }

	/**
	 * Constructs this with a window name preferred
	 * @param windowName String
	 * @param _frame_ Frame
	 * @param _codebase_ URL
	 * @param _applet_ LauncherApplet
	 * @param _args_ String[]
	 * @param _autoReset_ boolean
	 */
	public vector_components_sim1_v2 ( String windowName,  Frame _frame_,
		 URL _codebase_,LauncherApplet _applet_,String[] _args_,	boolean	_autoReset_  )
	{
		super();
		__theApplet = _applet_; // The applet, if any
		__theArguments = _args_; // the arguments provided
		// Setup number formatting (for TXT files, CSV, etc.)
		java.text.NumberFormat _numberFormat_ = java.text.NumberFormat.getInstance();
        if (_numberFormat_ instanceof java.text.DecimalFormat)
        {
        	java.text.DecimalFormatSymbols _symbols_ = ((java.text.DecimalFormat)_numberFormat_).getDecimalFormatSymbols();
    		_symbols_.setDecimalSeparator('.');
        }
        // Start the simulation 
		_simulation = new vector_components_sim1_v2Simulation(this,windowName, _frame_, _codebase_, _autoReset_);
		// The simulation's constructor already assigns _view; this line re-reads it from the
		// simulation.
		_view = (vector_components_sim1_v2View) _simulation.getView();
		// Arguments are processed only after the view exists.
		_simulation.processArguments(_args_);
 } 


/* 
 * ---------------------------------------------------
 * Section: Shared variables
 * ---------------------------------------------------
 */
// Variables accessed by the simulation and the view
	public vector_components_sim1_v2Simulation _simulation = null;
	public vector_components_sim1_v2View _view = null;
	public vector_components_sim1_v2 _model = this;

	}
