package gui;

import game.Global;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;

import javax.swing.JToggleButton;

//===============================================================================
/**
 *A toggle button whose text colour shows whether it is enabled, selected
 *or under the mouse
 */
//===============================================================================
public class MyJToggleButton2 extends JToggleButton
{
    private static final long serialVersionUID=1001L;
    
    //===============================================================================
    /**
     * Constructor - see class create
     */
    //===============================================================================
    public MyJToggleButton2()
    {
        try
        {
            jbInit();
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }
    }
    
    //===============================================================================
    /**
     *initiate the toggle buttons, with text that brightens on mouse over
     */
    //===============================================================================
    private void jbInit() throws Exception
    {
        // Alpha over white sets the state. 51 is disabled (about 20%), 101 is normal (40%), 153 is
        // hover (60%) and 204 is selected (80%).
        setFont(new Font(Global.bigFontName1,Font.PLAIN,12));
        // Fully opaque white at the start. Every handler below replaces it with one of the
        // translucent whites.
        setForeground( Color.white );
        setBorderPainted( false );
        setContentAreaFilled( false );
        setMargin( new Insets( 2,0,2,0 ) );
        // The item listener fires on every selection change, including programmatic ones. The
        // action listener fires only on clicks.
        addItemListener(new MyJToggleButton2_this_itemAdapter(this));
        addActionListener(new MyJToggleButton2_this_actionAdapter(this));
        addMouseListener(new MyJToggleButton2_this_mouseAdapter(this));
    }
    
    //===============================================================================
    /**
     * set the colour to the normal or 'off'/disabled colour
     */
    //===============================================================================
    public void setEnabled(boolean enabled) 
    {
        super.setEnabled(enabled);
        // Enabling sets the normal colour even on a selected button. The selected highlight comes
        // back on the next selection change.
        if (enabled)
          setForeground(new Color(255,255,255,101));
        else
          setForeground(new Color(255,255,255,51));
    }
    
    //===============================================================================
    /**
     * set the colour to a highlight colour
     */
    //===============================================================================
    public void setSelected(boolean selected)
    {
        // super.setSelected fires itemStateChanged when the state changes, and that handler sets
        // the same colour before this line runs.
        super.setSelected(selected);    
        if(selected)
          setForeground(new Color(255,255,255,204));  
        else
          setForeground(new Color(255,255,255,101));
    }

    //===============================================================================
    /**
     * modify the font size
     * @param size  - the font size
     */
    //===============================================================================
    public void setFontSize( int size )
    {
        setFont( new Font( getFont().getName(), getFont().getStyle(), size ) );
    }

    //===============================================================================
    /**
     * mouse enter - set a lighter colour
     * @param e - the MouseEvent that caused this to be called.
     */
    //===============================================================================
    void this_mouseEntered( MouseEvent e )
    {
        // Hover leaves disabled and selected buttons alone, so their colours are kept.
        if (isEnabled() && !isSelected())
          setForeground(new Color(255,255,255,153));
    }

    //===============================================================================
    /**
     * mouse exit - set from the lighter colour
     * @param e - the MouseEvent that caused this to be called.
     */
    //===============================================================================
    void this_mouseExited( MouseEvent e )
    {
        // Only undoes the hover colour, so disabled and selected buttons keep theirs.
        if (isEnabled() && !isSelected())
          setForeground(new Color(255,255,255,101));
    }

    //===============================================================================
    /**
     * on clicking this the action that happens, set colour
     * @param e - the ActionEvent that caused this to be called.
     */
    //===============================================================================
    void this_actionPerformed( ActionEvent e )
    {
      // Same colours as itemStateChanged, so clicks and programmatic changes end with the same
      // look.
      if(isSelected())
        setForeground(new Color(255,255,255,204));    
      else
        setForeground(new Color(255,255,255,101));
    }

    //===============================================================================
    /**
     * on item state change fix up colour
     * @param e - the ItemEvent that caused this to be called.
     */
    //===============================================================================
    void this_itemStateChanged( ItemEvent e )
    {
      if(isSelected())
        setForeground(new Color(255,255,255,204));    
      else
        setForeground(new Color(255,255,255,101));
    }
}
