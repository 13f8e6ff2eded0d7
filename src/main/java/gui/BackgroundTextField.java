package gui;

import game.Global;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Panel with text field with custom background
 * 
 */
public class BackgroundTextField extends BackgroundPanel {
	private static final long serialVersionUID = 3L;
	/**
	 * Hover state: 1 is idle, 2 is hovered and 3 is set on mouse release. Once it is 3, mouse
	 * enter, move and exit leave it alone, and only Enter resets it to 1.
	 */
	int state = 1;
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	JTextField jTextField1 = new JTextField();

	public BackgroundTextField(Image im) {
		super(im);
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		this.setOpaque(false);
		// This is the default image. updateAll at the end of setup swaps it for the disabled image
		// if the field starts disabled.
		this.setbgImage(Toolkit.getDefaultToolkit().getImage(
				Global.getBackgroundPath() + "ip.png"));

		if (Global.bigFontFound())
			jTextField1.setFont(new Font(Global.bigFontName1, 0, 24));
		else
			jTextField1.setFont(new Font(Global.bigFontName1, 0, 18));

		jTextField1.setForeground(Color.white);
		// The zero-alpha background and setOpaque(false) together let the panel's image show
		// through the field.
		jTextField1.setBackground(new Color(128, 128, 128, 0));
		jTextField1.setBorder(null);
		jTextField1.setOpaque(false);
		// With fill NONE in the layout, the field keeps this exact size and stays centred on the
		// image.
		jTextField1.setPreferredSize(new Dimension(114, 28));
		jTextField1.setCaretColor(Color.white);
		jTextField1.setHorizontalAlignment(SwingConstants.CENTER);

		jTextField1.addMouseMotionListener(new BackgroundTextField_jTextField1_mouseMotionAdapter(
				this));
		jTextField1
				.addKeyListener(new BackgroundTextField_jTextField1_keyAdapter(
						this));
		jTextField1
				.addMouseListener(new BackgroundTextField_jTextField1_mouseAdapter(
						this));

		this.setLayout(gridBagLayout1);
		this.add(jTextField1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));

		updateAll();
	}

	/** Change background image based on enabled/disabled */
	public void updateAll() {
		// The image depends only on the field's enabled flag; state does not affect it.
		if (!jTextField1.isEnabled())
			this.setbgImage(Toolkit.getDefaultToolkit().getImage(
					Global.getBackgroundPath() + "ip_dis.png"));
		else
			this.setbgImage(Toolkit.getDefaultToolkit().getImage(
					Global.getBackgroundPath() + "ip.png"));
	}

	/** Enable/Disable text box based on passed in argument */
	public void setTextEnabled(boolean b) {
		jTextField1.setEnabled(b);
		updateAll();
		this.updateUI();
	}

	/** Set text to passed in argument */
	public void setText(String s) {
		jTextField1.setText(s);
	}

	/** Get text in text box */
	public String getText() {
		return jTextField1.getText();
	}

	/** Actions to be taken when mouse enters panel */
	void jTextField1_mouseEntered(MouseEvent e) {
		if (state != 3)
			state = 2;
		updateAll();
	}

	/** Actions to be taken when key is typed */
	void jTextField1_keyTyped(KeyEvent e) {
		char id = e.getKeyChar();
		// For Enter, keyTyped delivers the newline character, which has the same value as
		// VK_ENTER.
		switch (id) {
		case KeyEvent.VK_ENTER:
			// This asks for focus on the panel itself rather than on the text field.
			requestFocus();
			state = 1;
			updateAll();
			break;
		default:
			break;
		}
	}

	/** Actions to be taken when mouse is released */
	void jTextField1_mouseReleased(MouseEvent e) {
		// Releasing the mouse sets state 3, which later hover events cannot undo.
		state = 3;
		updateAll();
	}

	/** Actions to be taken when mouse exits panel */
	void jTextField1_mouseExited(MouseEvent e) {
		if (state != 3)
			state = 1;
		updateAll();
	}

	/** Actions to be taken when mouse is moved */
	void jTextField1_mouseMoved(MouseEvent e) {
		if (state != 3)
			state = 2;
		updateAll();
	}
}
