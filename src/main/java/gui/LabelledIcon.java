/*
 * Shows an image above a centred white bold text value in a transparent BorderLayout panel;
 * setLabel changes only the text.
 */
package gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * A stat icon with its value shown under it; the tooltip says what the value is.
 */
public class LabelledIcon extends MyJPanel {
	private static final long serialVersionUID = 1L;
	JLabel icon;
	JLabel label = new JLabel("", SwingConstants.CENTER);

	public LabelledIcon(Image image, String ttString) {
		super(new BorderLayout());
		setOpaque(false);
		icon = new JLabel(new ImageIcon(image), SwingConstants.CENTER);
		label.setFont(new Font("Arial", Font.BOLD, 12));
		label.setForeground(Color.white);
		// Swing shows the tooltip of the component under the pointer. Setting the same tip on the
		// panel and both labels gives it anywhere over the icon.
		setToolTipText(ttString);
		icon.setToolTipText(ttString);
		label.setToolTipText(ttString);
		add(icon, BorderLayout.CENTER);
		add(label, BorderLayout.SOUTH);
	}

	public void setLabel(String s) {
		label.setText(s);
	}
}
