/*
 * Runs the vector components program end to end on the Swing event thread and drives it through
 * the view's named elements, as a user would. Most tests begin with start, which leaves model and
 * view set for the helpers; click, type and mouse then send events, and text, value and
 * assertGraded read back what the view's update wrote. Actions go through on, so each action and
 * the refresh it triggers finish before the next assertion. closeWindows disposes of all windows
 * after each test, so windows left by one test are not counted by another's window searches.
 */
package EP.EP_chapter01.vector_components_sim1_v2_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.text.DecimalFormat;
import java.util.stream.Stream;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.text.Document;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.control.EjsControl;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Drives the program's window as a user would: clicks, typed text and Enter, drags on the plotting
 * panel; and reads what the window shows and the model holds.
 */
class vector_components_sim1_v2Test
{
	/**
	 * Set by start, or directly by the tests that build the model themselves; the helpers reach
	 * the view only through view.
	 */
	private vector_components_sim1_v2 model;
	private vector_components_sim1_v2View view;

	/** Starts the program as main does */
	private void start(String... args) throws Exception {
		on(() -> {
			// The model is built only when _common_initialization returns true; otherwise model
			// keeps its earlier value and the next line reads that model's view.
			if (vector_components_sim1_v2._common_initialization(args)) model = new vector_components_sim1_v2(args);
		});
		// Read after invokeAndWait has returned, so the constructor has finished on the event
		// thread.
		view = model._view;
	}

	@AfterEach
	void closeWindows() throws Exception {
		// This includes the help dialog, the description pages and the embedding test's caller
		// frame, which the filters on Window.getWindows would otherwise still find.
		on(() -> { for (Window window : Window.getWindows()) window.dispose(); });
	}

	private static void on(Runnable action) throws Exception {
		// invokeAndWait blocks until the action has run; an exception thrown inside comes back
		// wrapped, which fails the test.
		SwingUtilities.invokeAndWait(action);
	}

	private void click(String name) throws Exception {
		// doClick fires the button's action listeners, so the model's method and the simulation's
		// update run as for a real press.
		on(() -> ((AbstractButton) view.getComponent(name)).doClick());
	}

	/** Selects the text of a field and types over it; a '\n' is the Enter key */
	private void type(String name, String text) throws Exception {
		JFormattedTextField field = (JFormattedTextField) view.getComponent(name);
		on(() -> {
			// selectAll makes the first typed character replace the old text; later characters are
			// appended after it.
			field.selectAll();
			for (char c : text.toCharArray()) {
				// Enter is sent as KEY_PRESSED with VK_ENTER, which is the only event the view's
				// keyPressed acts on; other characters go as KEY_TYPED, which inserts them and
				// turns the field yellow.
				if (c == '\n') field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, c));
				else field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c));
			}
		});
	}

	private static String number(double value) {
		// Keeps at most two decimals, e.g. 3.14159 becomes "3.14" and 2.0 becomes "2".
		return new DecimalFormat("0.##").format(value);
	}

	private String text(String name) {
		Component component = view.getComponent(name);
		if (component instanceof JLabel) return ((JLabel) component).getText();
		if (component instanceof AbstractButton) return ((AbstractButton) component).getText();
		// Any other kind of component is cast here, so a name of another kind fails with
		// ClassCastException.
		return ((JFormattedTextField) component).getText();
	}

	private double value(String name) {
		// This is the committed value, not text still being typed.
		return ((Number) ((JFormattedTextField) view.getComponent(name)).getValue()).doubleValue();
	}

	private void assertGraded(String first, Color firstColor, String second, Color secondColor) {
		assertEquals(first, text("checkx1"));
		assertEquals(firstColor, view.getComponent("checkx1").getBackground());
		assertEquals(second, text("checky1"));
		assertEquals(secondColor, view.getComponent("checky1").getBackground());
	}

	@Test
	void startsWithARandomVectorToFindComponentsOf() throws Exception {
		start();
		JFrame window = (JFrame) SwingUtilities.getWindowAncestor(view.getComponent("MainWindow"));
		assertTrue(window.isShowing());
		assertEquals("Vector Components", window.getTitle());
		assertEquals(new Dimension(791, 579), window.getSize());
		assertTrue(((AbstractButton) view.getComponent("findcomponents")).isSelected());
		assertEquals("Magnitude", text("display1"));
		assertEquals("Angle, in degrees", text("display2"));
		// The starting magnitude is expected in [2, 10).
		assertTrue(value("display1value") >= 2 && value("display1value") < 10);
		assertEquals(model.angle, value("display2value"));
		// xComp is Length times the cosine of theta, so theta is in radians while angle is shown
		// in degrees.
		assertEquals(model.Length * Math.cos(model.theta), model.xComp, 1e-9);
	}

	@Test
	void componentsTypedAndEnteredAreGradedWithinATenth() throws Exception {
		start();
		// An error of 0.05 is expected to be graded right and 0.3 wrong; before Enter the field is
		// only yellow.
		type("x1", number(model.xComp + 0.05));
		assertEquals(Color.YELLOW, view.getComponent("x1").getBackground());
		// Only Enter is sent, so the text already typed is parsed and stored.
		type("x1", "\n");
		assertEquals(Color.WHITE, view.getComponent("x1").getBackground());
		type("y1", number(model.yComp + 0.3) + "\n");
		click("Check");
		assertGraded("  Yes", Color.GREEN, "  No", Color.RED);
		// Text that is no number is not taken, and the box stays yellow
		double entered = model.enter1;
		// "abc" fails to parse, so keyPressed returns before storing or turning the field white.
		type("x1", "abc\n");
		assertEquals(entered, model.enter1);
		assertEquals(Color.YELLOW, view.getComponent("x1").getBackground());
	}

	@Test
	void findMagnitudeGivesANewVectorAndGradesLengthAndAngle() throws Exception {
		start();
		double length = model.Length;
		click("findmagnitude");
		// The mode switch draws a new vector; this can fail only if the random draw repeats the
		// old length exactly.
		assertNotEquals(length, model.Length);
		assertEquals("x-component", text("display1"));
		assertEquals(model.xComp, value("display1value"));
		assertEquals("y-component", text("display2"));
		assertEquals(model.yComp, value("display2value"));
		assertEquals("length", text("xcomp"));
		assertEquals("angle", text("ycomp"));
		type("x1", number(model.Length) + "\n");
		// In magnitude mode the boxes take length and angle; an angle one degree off is expected
		// to be graded wrong.
		type("y1", number(model.angle + 1) + "\n");
		click("Check");
		assertGraded("  Yes", Color.GREEN, "  No", Color.RED);
	}

	@Test
	void showAnswersFillsTheBoxesAndStopsCheckingUntilANewVector() throws Exception {
		start();
		click("Show");
		assertEquals(number(model.xComp), text("x1"));
		assertEquals(number(model.yComp), text("y1"));
		// After Show, Check grades nothing and leaves "  ?".
		click("Check");
		assertEquals("  ?", text("checkx1"));
		click("findmagnitude");
		// The boxes still hold the shown components while length and angle are now asked for, so
		// both are graded wrong.
		click("Check");
		assertGraded("  No", Color.RED, "  No", Color.RED);
	}

	@Test
	void resetVectorGivesANewVectorAndClearsTheTable() throws Exception {
		start();
		// The background before any grading, used as the colour a cleared table returns to.
		Color first = view.getComponent("checkx1").getBackground();
		type("x1", number(model.xComp + 1) + "\n");
		click("Check");
		double length = model.Length;
		click("Reset");
		assertNotEquals(length, model.Length);
		assertEquals(model.Length, value("display1value"));
		assertGraded("  ?", first, "  ?", first);
		// The cleared entry is 0, which the field shows as "0".
		assertEquals("0", text("x1"));
	}

	@Test
	void draggingTheTipMovesTheVectorWithinLengthsOneToTen() throws Exception {
		start();
		// PlottingPanel is an inner class the test can reach because it shares the package.
		vector_components_sim1_v2View.PlottingPanel panel = (vector_components_sim1_v2View.PlottingPanel) view.getComponent("plottingPanel");
		type("x1", number(model.xComp + 1) + "\n");
		click("Check");
		// Pressing at the tip's own pixel falls within the view's 10-pixel grab distance, so
		// dragging starts.
		mouse(panel, MouseEvent.MOUSE_PRESSED, model.xComp, model.yComp);
		mouse(panel, MouseEvent.MOUSE_DRAGGED, 3, 4);
		// (3, 4) gives length 5 and about 53.13 degrees; the tolerances allow for pixel rounding.
		assertEquals(5, model.Length, 0.2);
		assertEquals(Math.toDegrees(Math.atan2(4, 3)), model.angle, 2);
		// The axes follow the length, which is why mouse rescales before every event.
		assertEquals(-model.Length, model._method_for_plottingPanel_minimumX());
		assertEquals(model.Length, value("display1value"));
		// (30, 40) is held to length 10 along the same direction: 10 × 3 / 5 = 6 for x.
		mouse(panel, MouseEvent.MOUSE_DRAGGED, 30, 40);
		assertEquals(10, model.Length, 1e-9);
		assertEquals(6, model.xComp, 0.2);
		// (-0.3, -0.4) has length 0.5, raised to 1, giving x = 1 × -0.3 / 0.5 = -0.6.
		mouse(panel, MouseEvent.MOUSE_DRAGGED, -0.3, -0.4);
		assertEquals(1, model.Length, 1e-9);
		assertEquals(-0.6, model.xComp, 0.1);
		assertEquals("  No", text("checkx1"));
		mouse(panel, MouseEvent.MOUSE_RELEASED, -0.6, -0.8);
		// The grade stays during the drag and is cleared only on release.
		assertEquals("  ?", text("checkx1"));
	}

	/** Sends a left mouse event to the panel at the pixel of a point of the axes as they are drawn now */
	private void mouse(vector_components_sim1_v2View.PlottingPanel panel, int id, double x, double y) throws Exception {
		on(() -> {
			// _scale first, so _x and _y use the axes for the current length and panel size.
			panel._scale();
			Point pixel = new Point(panel._x(x), panel._y(y));
			// BUTTON1_DOWN_MASK makes isLeftMouseButton true in the view's mousePressed.
			panel.dispatchEvent(new MouseEvent(panel, id, 0, MouseEvent.BUTTON1_DOWN_MASK, pixel.x, pixel.y, 1, false, MouseEvent.BUTTON1));
		});
	}

	@Test
	void showComponentsDrawsAndHidesTheComponentArrows() throws Exception {
		start();
		click("showcomponents");
		assertTrue(greenPixels() > 0);
		click("showcomponents");
		assertEquals(0, greenPixels());
	}

	/** Counts the pixels of the x component arrow's colour in the plotting panel */
	private int greenPixels() throws Exception {
		Component panel = view.getComponent("plottingPanel");
		// The panel paints off screen into an image of its own size; the panel is on screen, so
		// that size is not zero.
		BufferedImage image = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
		on(() -> panel.paint(image.getGraphics()));
		// Only pixels of exactly this colour count, so other colours and blended edge pixels are
		// not counted.
		int green = new Color(0, 150, 0).getRGB();
		int count = 0;
		for (int x = 0; x < image.getWidth(); x++) for (int y = 0; y < image.getHeight(); y++) {
			if (image.getRGB(x, y) == green) count++;
		}
		return count;
	}

	@Test
	void helpOpensWithItsLinesAndClosesByButtonOrWindow() throws Exception {
		start();
		// As for MainWindow, the named component is the content inside the window, so its window
		// ancestor is the dialog itself.
		JDialog help = (JDialog) SwingUtilities.getWindowAncestor(view.getComponent("helpBox"));
		click("Instructions");
		assertTrue(help.isShowing());
		assertEquals("Help", help.getTitle());
		// One label for each of the ten line names the view adds.
		assertEquals(10, help.getContentPane().getComponentCount());
		assertEquals("You can also get a new vector using the Reset Vector button, or by clicking-and-dragging the tip of the vector.", text("line8"));
		assertEquals("Hide Help", text("Instructions"));
		click("Instructions");
		assertFalse(help.isShowing());
		assertEquals("Show Help", text("Instructions"));
		click("Instructions");
		// A dispatched WINDOW_CLOSING runs the view's window listener, so the model hears of the
		// close as it would from the title bar.
		on(() -> help.dispatchEvent(new WindowEvent(help, WindowEvent.WINDOW_CLOSING)));
		assertFalse(help.isShowing());
		assertEquals("Show Help", text("Instructions"));
	}

	@Test
	void resetSimulationGoesBackToTheStart() throws Exception {
		start();
		click("findmagnitude");
		click("Check");
		click("Instructions");
		double length = model.Length;
		// Lowercase "reset" resets the whole simulation, unlike the "Reset" button, which only
		// draws a new vector.
		click("reset");
		assertNotEquals(length, model.Length);
		assertTrue(((AbstractButton) view.getComponent("findcomponents")).isSelected());
		assertEquals("Magnitude", text("display1"));
		assertEquals(model.Length, value("display1value"));
		assertEquals("x-component", text("xcomp"));
		assertEquals("  ?", text("checky1"));
		assertFalse(SwingUtilities.getWindowAncestor(view.getComponent("helpBox")).isShowing());
		assertEquals("Show Help", text("Instructions"));
	}

	@Test
	void rightClickOffersTheDescriptionPages() throws Exception {
		start();
		JComponent panel = (JComponent) view.getComponent("plottingPanel");
		// The popup-trigger flag with button 3 makes the panel show its component popup menu.
		on(() -> panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON3_DOWN_MASK, 50, 50, 1, true, MouseEvent.BUTTON3)));
		JPopupMenu menu = panel.getComponentPopupMenu();
		assertTrue(menu.isShowing());
		assertEquals("Vector Components", ((JMenuItem) menu.getComponent(0)).getText());
		on(() -> ((JMenuItem) menu.getComponent(1)).doClick());
		// get() fails the test when no showing window has that title.
		JFrame page = (JFrame) Stream.of(Window.getWindows()).filter(w -> w.isShowing() && "Activities".equals(((Frame) w).getTitle())).findFirst().get();
		assertEquals(new Dimension(558, 355), page.getSize());
		Document html = ((JEditorPane) ((JScrollPane) page.getContentPane().getComponent(0)).getViewport().getView()).getDocument();
		// The page may load in the background, so this polls for at most 50 × 100 ms = 5 s until
		// the document has text.
		for (int i = 0; i < 50 && html.getLength() == 0; i++) Thread.sleep(100);
		assertTrue(html.getText(0, html.getLength()).contains("Check Answers"));
	}

	@Test
	void anEmbeddedPaneWorksInTheCallersFrame() throws Exception {
		JFrame caller = new JFrame("Caller");
		on(() -> {
			// The content is placed in the caller's frame instead of a window of the program's
			// own.
			caller.setContentPane(vector_components_sim1_v2.getModelPane(new String[0], caller));
			caller.setSize(800, 600);
			caller.setVisible(true);
		});
		AbstractButton help = find(caller.getContentPane(), "Show Help");
		on(help::doClick);
		assertEquals("Hide Help", help.getText());
		Window[] shown = Stream.of(Window.getWindows()).filter(Window::isShowing).toArray(Window[]::new);
		assertEquals(2, shown.length);
		// The XOR makes exactly one of the two showing windows the caller.
		assertTrue(shown[0] == caller ^ shown[1] == caller);
		// The other one, the help dialog, must be owned by the caller frame.
		assertEquals(caller, (shown[0] == caller ? shown[1] : shown[0]).getOwner());
	}

	/**
	 * Depth-first search by button text; null when nothing matches.
	 */
	private static AbstractButton find(Container container, String text) {
		for (Component component : container.getComponents()) {
			if (component instanceof AbstractButton && text.equals(((AbstractButton) component).getText())) return (AbstractButton) component;
			AbstractButton found = component instanceof Container ? find((Container) component, text) : null;
			if (found != null) return found;
		}
		return null;
	}

	@Test
	@SuppressWarnings("removal")
	void anAppletTakesTheMainWindowsContent() throws Exception {
		LauncherApplet applet = new LauncherApplet();
		on(() -> {
			JFrame page = new JFrame();
			applet.setPreferredSize(vector_components_sim1_v2._getEjsAppletDimension());
			page.add(applet);
			page.pack();
			page.setVisible(true);
			// The constructor that takes an applet moves MainWindow's content into it.
			model = new vector_components_sim1_v2(null, null, null, applet, new String[0], true);
		});
		view = model._view;
		assertEquals(view.getComponent("MainWindow"), applet.getContentPane());
		// The window left without its content is not shown.
		assertFalse(view.getElement("MainWindow").getComponent().isVisible());
		click("Instructions");
		// The help dialog still opens while its owner stays hidden.
		assertTrue(view.getComponent("line1").isShowing());
	}

	@Test
	void startOptionsSetTheLookAndFeelAndItsDecorations() throws Exception {
		// The look and feel and System.err are saved so that finally can restore them.
		LookAndFeel original = UIManager.getLookAndFeel();
		PrintStream console = System.err;
		ByteArrayOutputStream said = new ByteArrayOutputStream();
		try {
			start("-_lookAndFeel", "Nimbus");
			assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
			// Of the two decoration flags, the later one wins, as the next asserts show.
			start("-_lookAndFeel", MetalLookAndFeel.class.getName(), "-_doNotDecorateWindows", "-_decorateWindows");
			assertEquals("Metal", UIManager.getLookAndFeel().getName());
			assertEquals(JRootPane.FRAME, ((JFrame) view.getElement("MainWindow").getComponent()).getRootPane().getWindowDecorationStyle());
			System.setErr(new PrintStream(said));
			// An unknown look-and-feel name keeps the current one and is reported on System.err.
			start("-_lookAndFeel", "Nowhere", "-_doNotDecorateWindows");
			assertEquals("Metal", UIManager.getLookAndFeel().getName());
			assertTrue(said.toString().contains("Nowhere"));
			assertEquals(JRootPane.NONE, ((JFrame) view.getElement("MainWindow").getComponent()).getRootPane().getWindowDecorationStyle());
			// -Dscreen=1 puts the main window on the second screen where there is one
			GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
			System.setProperty("screen", "1");
			start();
			// On a machine with one screen the expected device is the only one.
			assertEquals(screens[Math.min(1, screens.length - 1)], view.getElement("MainWindow").getComponent().getGraphicsConfiguration().getDevice());
		}
		finally {
			System.clearProperty("screen");
			// Resets the default screen that the screen property chose, so later tests start on
			// screen 0.
			EjsControl.setDefaultScreen(0);
			System.setErr(console);
			UIManager.setLookAndFeel(original);
			// These decoration defaults are static, so they are turned off for the following
			// tests.
			JFrame.setDefaultLookAndFeelDecorated(false);
			JDialog.setDefaultLookAndFeelDecorated(false);
		}
	}

	@Test
	void pageSwitchesHoldTheDisplaysUntilAReset() throws Exception {
		start();
		double magnitude = model.Length;
		// Page names are matched by case: these two are found and disabled, while "Constraints"
		// below is not found and prints the warning instead.
		model._setPageEnabled("constraints", false);
		model._setPageEnabled("Init Page", false);
		click("findmagnitude");
		// With those pages off, changing mode does not refresh the displays.
		assertEquals(magnitude, value("display1value"));
		PrintStream console = System.out;
		ByteArrayOutputStream said = new ByteArrayOutputStream();
		// Standard output is captured only around the one call whose warning is checked.
		System.setOut(new PrintStream(said));
		model._setPageEnabled("Constraints", true);
		System.setOut(console);
		assertEquals("_setPageEnabled() warning. Page not found: Constraints", said.toString().trim());
		click("Reset");
		assertEquals(magnitude, value("display1value"));
		click("reset");
		// After the simulation reset the displays match the model again.
		assertEquals(model.Length, value("display1value"));
		assertEquals(model.Length * Math.sin(model.theta), model.yComp, 1e-9);
	}
}
