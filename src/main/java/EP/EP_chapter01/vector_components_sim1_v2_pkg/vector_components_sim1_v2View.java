package EP.EP_chapter01.vector_components_sim1_v2_pkg;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.ParseException;
import java.util.function.DoubleConsumer;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;

/**
 * The view: the main window with the plotting panel, the buttons and the answer table, and the
 * help window. Each user action runs the model's method, then the simulation's update, which
 * refreshes the bound properties below from the model's variables.
 */
class vector_components_sim1_v2View extends EjsControl implements View
{
	private final vector_components_sim1_v2Simulation _simulation;
	private final vector_components_sim1_v2 _model;

	/** Whether MainWindow is a window of its own, rather than content for embedding */
	private final boolean _ownWindow;

	private final JFrame MainWindow;
	private final JRadioButton findcomponents, findmagnitude;
	private final JCheckBox showcomponents;
	private final JLabel display1, display2, xcomp, ycomp, checkx1, checky1;
	private final JFormattedTextField display1value, display2value, x1, y1;
	private final JButton Instructions;
	private final PlottingPanel plottingPanel;
	private final JDialog helpBox;

/**
 * Constructs the view of a simulation
 * @param _sim the simulation, whose model is already set
 * @param _replaceName "MainWindow" when that window's content is for embedding
 * @param _replaceOwnerFrame the frame that embeds it, which then owns the help window
 */
	public vector_components_sim1_v2View (vector_components_sim1_v2Simulation _sim, String _replaceName, Frame _replaceOwnerFrame) {
		_simulation = _sim;
		_model = (vector_components_sim1_v2) _sim.getModel();
		_ownWindow = !"MainWindow".equals(_replaceName);
		MainWindow = add("MainWindow", new JFrame(getDefaultScreen()));
		if (_ownWindow) MainWindow.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		Container _main = MainWindow.getContentPane();

		JPanel RightPanel = add("RightPanel", new JPanel(new BorderLayout()));
		JPanel ButtonsPanel = add("ButtonsPanel", new JPanel(new GridLayout(0, 1)));
		RightPanel.add(ButtonsPanel, BorderLayout.NORTH);
		_main.add(RightPanel, BorderLayout.EAST);
		ButtonGroup _modes = new ButtonGroup();
		findcomponents = _add(ButtonsPanel, "findcomponents", new JRadioButton());
		findcomponents.addActionListener(e -> _action(_model::_method_for_findcomponents_actionon));
		_modes.add(findcomponents);
		findmagnitude = _add(ButtonsPanel, "findmagnitude", new JRadioButton());
		findmagnitude.addActionListener(e -> _action(_model::_method_for_findmagnitude_actionon));
		_modes.add(findmagnitude);
		showcomponents = _add(ButtonsPanel, "showcomponents", new JCheckBox());
		showcomponents.addActionListener(e -> _action(() -> _model.showcomp = showcomponents.isSelected()));
		_button("Reset", ButtonsPanel, _model::_method_for_Reset_action).setBackground(Color.ORANGE);
		_button("Check", ButtonsPanel, _model::_method_for_Check_action).setBackground(Color.ORANGE);
		_button("Show", ButtonsPanel, _model::_method_for_Show_action).setBackground(Color.ORANGE);
		display1 = _add(ButtonsPanel, "display1", new JLabel());
		display1value = _add(ButtonsPanel, "display1value", new JFormattedTextField(0.0));
		display1value.setEditable(false);
		display2 = _add(ButtonsPanel, "display2", new JLabel());
		display2value = _add(ButtonsPanel, "display2value", new JFormattedTextField(0.0));
		display2value.setEditable(false);
		_button("reset", ButtonsPanel, _model::_method_for_reset_action);
		Instructions = _button("Instructions", ButtonsPanel, _model::_method_for_Instructions_action);

		plottingPanel = add("plottingPanel", new PlottingPanel());
		add("vector1x", plottingPanel);
		add("vector1y", plottingPanel);
		add("vector1", plottingPanel);
		_main.add(plottingPanel, BorderLayout.CENTER);

		JPanel Table = add("Table", new JPanel(new GridLayout(2, 4)));
		_main.add(Table, BorderLayout.SOUTH);
		xcomp = _add(Table, "xcomp", new JLabel());
		_add(Table, "checkx", new JLabel());
		ycomp = _add(Table, "ycomp", new JLabel());
		_add(Table, "checky", new JLabel());
		x1 = _entryField(Table, "x1", _value -> _model.enter1 = _value);
		checkx1 = _add(Table, "checkx1", new JLabel());
		checkx1.setOpaque(true);
		y1 = _entryField(Table, "y1", _value -> _model.enter2 = _value);
		checky1 = _add(Table, "checky1", new JLabel());
		checky1.setOpaque(true);

		helpBox = add("helpBox", new JDialog(_ownWindow ? MainWindow : _replaceOwnerFrame));
		helpBox.setLayout(new GridLayout(0, 1));
		for (String _line : new String[] { "line1", "line2", "line8", "line3", "line4", "line5", "line10", "line6", "line7", "line9" }) {
			_add(helpBox, _line, new JLabel());
		}
		helpBox.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				_action(_model::_method_for_helpBox_onClosing);
			}
		});
	}

/**
 * Refreshes every bound property from the model's variables. MainWindow is shown here the first
 * time, unless it is for embedding or an applet has taken its content.
 */
	@Override
	public void update() {
		(_model.componentFlag ? findcomponents : findmagnitude).setSelected(true);
		showcomponents.setSelected(_model.showcomp);
		display1.setText(_model.display1Label);
		display1value.setValue(_model.value1);
		display2.setText(_model.display2Label);
		display2value.setValue(_model.value2);
		Instructions.setText(_model.helpLabel);
		xcomp.setText(_model.column1Label);
		ycomp.setText(_model.column3Label);
		_showEntry(x1, _model.enter1);
		_showEntry(y1, _model.enter2);
		checkx1.setText(_model.correct1);
		checkx1.setBackground((Color) _model.correct1background);
		checky1.setText(_model.correct2);
		checky1.setBackground((Color) _model.correct2background);
		if (helpBox.isVisible() != _model.helpFlag) helpBox.setVisible(_model.helpFlag);
		plottingPanel.repaint();
		if (_ownWindow && !MainWindow.isVisible() && SwingUtilities.getWindowAncestor(MainWindow.getContentPane()) == MainWindow) {
			MainWindow.setVisible(true);
		}
	}

/**
 * Runs a user action: the model's method, then the simulation's update
 * @param _method the model's method
 */
	private void _action (Runnable _method) {
		_method.run();
		_simulation.update();
	}

/**
 * Adds a named element to a container
 * @return the element's component
 */
	private <T extends Component> T _add (Container _parent, String _name, T _component) {
		_parent.add(add(_name, _component));
		return _component;
	}

/**
 * Adds a button that runs a model's method
 * @return the button
 */
	private JButton _button (String _name, Container _parent, Runnable _method) {
		JButton _button = _add(_parent, _name, new JButton());
		_button.addActionListener(e -> _action(_method));
		return _button;
	}

/**
 * Creates a white entry field: typing turns it yellow; Enter stores its number and turns it white.
 * Text that is no number is not taken.
 * @param _store where the number goes
 * @return the field
 */
	private JFormattedTextField _entryField (Container _parent, String _name, DoubleConsumer _store) {
		JFormattedTextField _field = _add(_parent, _name, new JFormattedTextField(0.0));
		_field.setFocusLostBehavior(JFormattedTextField.PERSIST);
		_field.setBackground(Color.WHITE);
		_field.addKeyListener(new KeyAdapter() {
			@Override
			public void keyTyped(KeyEvent e) {
				if (e.getKeyChar() != '\n') _field.setBackground(Color.YELLOW);
			}
			@Override
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() != KeyEvent.VK_ENTER) return;
				double _value;
				try { _value = ((Number) _field.getFormatter().stringToValue(_field.getText())).doubleValue(); }
				catch (ParseException exc) { return; }
				e.consume();
				_field.setBackground(Color.WHITE);
				_action(() -> _store.accept(_value));
			}
		});
		return _field;
	}

/**
 * Shows a variable's value in an entry field when it differs from the field's value; text being
 * typed in is left alone otherwise
 */
	private void _showEntry (JFormattedTextField _field, double _value) {
		if (((Number) _field.getValue()).doubleValue() != _value) {
			_field.setValue(_value);
			_field.setBackground(Color.WHITE);
		}
	}

/**
 * The plotting panel: axes through the origin from the model's minimum to Length on both axes,
 * one unit as long on both, the component arrows while showcomp, and vector1, whose tip can be
 * dragged. A right click offers the simulation's description pages.
 */
	class PlottingPanel extends JComponent
	{
		private static final int MARGIN = 20;
		private double xmin, xmax, ymin, ymax, scale, left, bottom;
		private boolean dragging = false;

		PlottingPanel() {
			MouseAdapter _mouse = new MouseAdapter() {
				@Override
				public void mousePressed(MouseEvent e) {
					_scale();
					dragging = SwingUtilities.isLeftMouseButton(e) && e.getPoint().distance(_x(_model.xComp), _y(_model.yComp)) < 10;
				}
				@Override
				public void mouseDragged(MouseEvent e) {
					if (!dragging) return;
					_scale();
					_model.xComp = xmin + (e.getX() - left) / scale;
					_model.yComp = ymin + (bottom - e.getY()) / scale;
					_action(_model::_method_for_vector1_dragaction);
				}
				@Override
				public void mouseReleased(MouseEvent e) {
					if (dragging) _action(_model::_method_for_vector1_action);
					dragging = false;
				}
			};
			addMouseListener(_mouse);
			addMouseMotionListener(_mouse);
			setComponentPopupMenu(_simulation.descriptionMenu);
		}

		/** Reads the axes' ranges from the model and fits them, one unit as long on both, in the panel */
		void _scale() {
			Insets _insets = getInsets();
			xmin = _model._method_for_plottingPanel_minimumX();
			ymin = _model._method_for_plottingPanel_minimumY();
			xmax = ymax = _model.Length;
			double _width = getWidth() - _insets.left - _insets.right - 2 * MARGIN;
			double _height = getHeight() - _insets.top - _insets.bottom - 2 * MARGIN;
			scale = Math.min(_width / (xmax - xmin), _height / (ymax - ymin));
			left = _insets.left + MARGIN + (_width - scale * (xmax - xmin)) / 2;
			bottom = getHeight() - _insets.bottom - MARGIN - (_height - scale * (ymax - ymin)) / 2;
		}

		int _x(double x) {
			return (int) Math.round(left + (x - xmin) * scale);
		}

		int _y(double y) {
			return (int) Math.round(bottom - (y - ymin) * scale);
		}

		@Override
		protected void paintComponent(Graphics _graphics) {
			Graphics2D g = (Graphics2D) _graphics;
			g.setColor(Color.WHITE);
			g.fillRect(0, 0, getWidth(), getHeight());
			g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			_scale();
			g.setColor(Color.BLACK);
			g.drawLine(_x(xmin), _y(0), _x(xmax), _y(0));
			g.drawLine(_x(0), _y(ymin), _x(0), _y(ymax));
			int _step = scale < 25 ? 2 : 1;
			for (int k = (int) Math.ceil(xmin); k <= xmax; k++) {
				g.drawLine(_x(k), _y(0) - 3, _x(k), _y(0) + 3);
				if (k != 0 && k % _step == 0) g.drawString(Integer.toString(k), _x(k) - 5, _y(0) + 16);
			}
			for (int k = (int) Math.ceil(ymin); k <= ymax; k++) {
				g.drawLine(_x(0) - 3, _y(k), _x(0) + 3, _y(k));
				if (k != 0 && k % _step == 0) g.drawString(Integer.toString(k), _x(0) + 6, _y(k) + 5);
			}
			g.setStroke(new BasicStroke(2));
			if (_model.showcomp) {
				_arrow(g, new Color(0, 150, 0), 0, 0, _model.xComp, 0);
				_arrow(g, Color.MAGENTA, _model.xComp, 0, 0, _model.yComp);
			}
			_arrow(g, Color.BLUE, 0, 0, _model.xComp, _model.yComp);
		}

		/** Draws an arrow from (x, y) by (dx, dy) */
		private void _arrow(Graphics2D g, Color _color, double x, double y, double dx, double dy) {
			int x0 = _x(x), y0 = _y(y), x1 = _x(x + dx), y1 = _y(y + dy);
			double a = Math.atan2(y1 - y0, x1 - x0);
			g.setColor(_color);
			g.drawLine(x0, y0, x1, y1);
			g.fillPolygon(new int[] { x1, (int) (x1 - 12 * Math.cos(a - 0.4)), (int) (x1 - 12 * Math.cos(a + 0.4)) },
				new int[] { y1, (int) (y1 - 12 * Math.sin(a - 0.4)), (int) (y1 - 12 * Math.sin(a + 0.4)) }, 3);
		}
	}

}
