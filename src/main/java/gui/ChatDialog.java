/*
 * A borderless, fixed-size modal dialog that shows a prompt label above one text field and
 * collects a single line of chat input. showDialog sets the prompt and shows the dialog, which as
 * a modal dialog blocks until hidden. Pressing Enter reaches jTextField1_keyPressed through the
 * key adapter, which stores the typed text and hides the dialog; getText then returns that stored
 * value.
 */
package gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.KeyEvent;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Chat Dialog
 * 
 */
public class ChatDialog extends MyJDialog {
	private static final long serialVersionUID = 7L;
	WarWindow warWindow;
	/**
	 * Last line submitted with Enter; empty until the first submission, and it keeps its value
	 * across later showings.
	 */
	String text = "";
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new MyJPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	JPanel jPanel2 = new MyJPanel();
	JPanel jPanel3 = new MyJPanel();
	JLabel jLabel1 = new JLabel();
	JTextField jTextField1 = new JTextField();

	public ChatDialog(JFrame parent, WarWindow w) {
		super(parent, true);
		warWindow = w;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		this.setLocation(232, 450);
		this.setSize(new Dimension(560, 60));
		this.setModal(true);
		this.setResizable(false);
		this.setUndecorated(true);

		this.getContentPane().setLayout(borderLayout1);
		jPanel1.setLayout(borderLayout2);

		jPanel2.setMinimumSize(new Dimension(10, 20));
		jPanel2.setPreferredSize(new Dimension(10, 20));

		jLabel1.setPreferredSize(new Dimension(380, 15));
		jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel1.setText("Chat Message");

		jTextField1.setPreferredSize(new Dimension(520, 21));
		jTextField1.setRequestFocusEnabled(false);
		jTextField1.addKeyListener(new ChatDialog_jTextField1_keyAdapter(this));

		this.getContentPane().add(jPanel1, BorderLayout.CENTER);

		jPanel1.add(jPanel2, BorderLayout.NORTH);
		jPanel2.add(jLabel1, null);
		jPanel1.add(jPanel3, BorderLayout.CENTER);
		jPanel3.add(jTextField1, null);
	}

	void this_keyPressed(KeyEvent e) {
		e.getKeyCode();
	}

	/**
	 * @param text
	 *            to display to users
	 */
	public void showDialog(String text) {
		jLabel1.setText(text);
		// Calls the superclass directly, so the field is not cleared when the dialog is shown; it
		// is cleared by the override below when Enter hides the dialog.
		super.setVisible(true);
	}

	/**
	 * Set visible and clear text field.
	 * 
	 * @param b
	 *            Visible if true
	 */
	public void setVisible(boolean b) {
		if (jTextField1 != null) {
			jTextField1.setText("");
		}

		super.setVisible(b);
	}

	/**
	 * @return Text in user input text field.
	 */
	public String getText() {
		return text;
	}

	void jTextField1_keyPressed(KeyEvent e) {
		int id = e.getKeyCode();

		switch (id) {
		case KeyEvent.VK_ENTER:
			// The text must be read before setVisible(false), because that override empties the
			// field.
			text = jTextField1.getText();
			setVisible(false);
			break;
		default:
			break;
		}
	}

}
