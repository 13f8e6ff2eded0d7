package gui;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.JToggleButton;

//-------------------------------------------------------------------------------
/**
 *A class to supply our own toggle buttons and a place to do any tweaking required,
 *such as font size etc 
 */
//-------------------------------------------------------------------------------
public class MyJToggleButton extends JToggleButton
{
    private static final long serialVersionUID=31L;
    /**
     * normalSize comes from the font passed in. largeSize is used only while the pointer is over
     * the button.
     */
    int normalSize;
    int largeSize;
    Color originalColor;
    Color selectColor;
    
    //===============================================================================
    /**
     * initiate the toggle buttons, with text that grows and changes colour on mouse over
     * @param string - the text
     * @param font - the font
     * @param Color original - the original Color
     * @param Color select - the color to switch to
     * @param int - the largeSize to use
     */
    //===============================================================================
    public MyJToggleButton(String textString, Font f, Color original, Color select, int largeSiz)
    {
        // f must not be null, because its size is read below.
        setText(textString);
        originalColor=original;
        selectColor=select;
        setFont(f);
        // Captured before any hover, so leaving or clicking the button restores the size it was
        // built with.
        normalSize=f.getSize();
        largeSize=largeSiz;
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
     * encapsulate the component creation
     */
    //===============================================================================
    private void jbInit() throws Exception
    {
        // With no border or background only the text is drawn, so the colour and size changes are
        // the only visual feedback.
        setBorderPainted(false);
        setContentAreaFilled(false);
        setMargin( new Insets( 2,0,2,0 ) );
        addActionListener(new MyJToggleButton_this_actionAdapter(this));
        addMouseListener(new MyJToggleButton_this_mouseAdapter(this));
        setForeground(originalColor);
    }
    
    //===============================================================================
    /**
     * set the normal font size for this button
     * @param size  - the font size
     */
    //===============================================================================
    public void setFontSize(int size)
    {
        // Keeps the font family and style and changes only the size. For example, 14 point bold
        // becomes 18 point bold.
        setFont(new Font(getFont().getName(),getFont().getStyle(),size));
    }
    
    //===============================================================================
    /**
     * change the colour/size of the text of the button
     * @param MouseEvent e - don't care about this
     */
    //===============================================================================
    void this_mouseEntered( MouseEvent e )
    {
        setFontSize(largeSize);
        setForeground(selectColor);
    }
    
    //===============================================================================
    /**
     * change the colour/size of the text of the button
     * @param MouseEvent e - don't care about this
     */
    //===============================================================================
    void this_mouseExited( MouseEvent e )
    {
        setFontSize(normalSize);
        setForeground(originalColor);
    }
    
    //===============================================================================
    /**
     * change the colour/size of the text of the button
     * @param ActionEvent e - don't care about this
     */
    //===============================================================================
    void this_actionPerformed( ActionEvent e )
    {
        // A click restores the normal look even while the pointer is still over the button. The
        // next mouse entry enlarges it again.
        setFontSize(normalSize);
        setForeground(originalColor);
    }

}
