/*
 * Holds a replaceable image and draws it at the panel's top-left corner before the normal
 * painting, so child components appear over it.
 */
package gui;

import java.awt.Graphics;
import java.awt.Image;

/**
 * A transparent panel that paints a background image beneath its contents.
 */
public class BackgroundPanel extends MyJPanel {

	private static final long serialVersionUID = 2L;
	protected Image bgImage;

	public BackgroundPanel(Image image) {
		bgImage = image;
		setOpaque(false);
		setIgnoreRepaint(true);
	}

	public void setbgImage(Image im) {
		bgImage = im;
	}

	public void updateAll(boolean all) {}

	@Override
	public void paintComponent(Graphics g) {
		// A null image skips the drawing, and the panel still paints normally.
		if (bgImage != null) g.drawImage(bgImage, 0, 0, this);
		super.paintComponent(g);
	}
}
