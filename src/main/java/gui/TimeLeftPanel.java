/*
 * Shows a remaining-time string in white beside an hourglass icon, over the background image
 * handed to BackgroundPanel; callers push new text through showTime.
 */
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

import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class TimeLeftPanel extends BackgroundPanel
{
   private static final long serialVersionUID = 55L;
   GridBagLayout gridBagLayout1 = new GridBagLayout();
   JLabel jLabel1 = new JLabel();
   JLabel jLabel2 = new JLabel();

   public TimeLeftPanel(Image im)
   {
      super(im);
      try  {
         // Layout errors are only printed, so the panel is still built but may lack its labels.
         jbInit();
      }
      catch(Exception e) {
         e.printStackTrace();
      }
   }
   private void jbInit() throws Exception
   {
      jLabel1.setFont(new Font("Arial", 0, 16));
      jLabel1.setForeground(Color.white);
      jLabel1.setPreferredSize(new Dimension(40, 15));
      setPreferredSize(new Dimension(84, 15));
      this.setLayout(gridBagLayout1);
      // The text is in grid column 1 and the hourglass in column 0, so the icon sits left of the
      // text whatever the add order.
      this.add(jLabel1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
         ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 10), 0, 0));
      this.add(jLabel2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
         ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
      jLabel2.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"timer_hourglass.png")));
   }

   /**
    * Shows s exactly as given; formatting the time is up to the caller.
    */
   public void showTime(String s) {

      jLabel1.setText(s);
   }
}
