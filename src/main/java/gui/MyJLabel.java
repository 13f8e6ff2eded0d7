package gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

//-------------------------------------------------------------------------------
/**
 *A class to supply our own labels and a place to do any tweaking required,
 *such as font size etc. Also used to place images inside JComponents
 */
//-------------------------------------------------------------------------------
public class MyJLabel extends JLabel {
  private static final long serialVersionUID=29L;

  //===============================================================================
  /**
   * initiate a text based label, with a size
   * @param the text
   * @param the tooltip text
   * @param the width
   * @param the height
   */
  //===============================================================================
  public MyJLabel(String textString,String ttString,int width,int height)
  {
    setText(textString);
    // ttString must not be null. An empty string leaves the label with no tooltip.
    if (ttString.length()>0)
      setToolTipText(ttString);
    setPreferredSize(new Dimension(width , height ));
    // The maximum equals the preferred size, so box-style layouts do not stretch the label beyond
    // width x height.
    setMaximumSize(new Dimension(width , height ));
    try
    {
      jbInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  //===============================================================================
  /**
   * initiate an image based label, with a size
   * @param the image
   * @param the tooltip text
   * @param the width
   * @param the height
   */
  //===============================================================================
  public MyJLabel(Image image,String ttString,int width,int height)
  {
    setIcon(new ImageIcon(image));
    // Empty text keeps the label showing only the icon.
    setText("");
    if (ttString.length()>0)
      setToolTipText(ttString);
    setPreferredSize(new Dimension(width , height ));
    setMaximumSize(new Dimension(width , height ));
    try
    {
      jbInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  //===============================================================================
  /**
   * encapsulate the component creation
   */
  //===============================================================================
  private void jbInit() throws Exception
  {   
    // Runs after the constructor settings, so the font and colours set here win. An alpha of 178
    // makes the white text and border about 70% opaque.
    setFont(new Font("Arial", Font.PLAIN, 20) );
    setForeground(new Color(255,255,255,178) ); 
    setBorder(BorderFactory.createLineBorder(new Color(255,255,255,178)));
    setHorizontalAlignment(SwingConstants.CENTER);

  }

}
