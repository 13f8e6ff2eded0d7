package gui;

import java.awt.Color;

/**
 * A plain black panel shown between the window's appearance and the loading screen.
 */
public class BlackScreen extends MyJPanel {
	private static final long serialVersionUID = 1L;

	public BlackScreen() {
		setBackground(Color.black);
	}
}
