package gui;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LayoutManager;
import java.awt.RenderingHints;

import javax.swing.JPanel;

//-------------------------------------------------------------------------------
/**
 *A class to supply our own panels and a place to do any tweaking required,
 *such as antialiased painting
 */
//-------------------------------------------------------------------------------
public class MyJPanel extends JPanel {
  private static final long serialVersionUID=30L;

  public MyJPanel()
  {
    super();
  }

  public MyJPanel(LayoutManager layout)
  {
    super(layout);
  }

  //===============================================================================
  /**
   * paint with antialiasing and quality rendering switched on
   *@param Graphics g - usual meaning
   */
  //===============================================================================
  public void paintComponent( Graphics gc )
  {
    final Graphics2D g=(Graphics2D) gc;
    g.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON );
    g.setRenderingHint( RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON );
    g.setRenderingHint( RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY );
    super.paintComponent( g );
  }
}
