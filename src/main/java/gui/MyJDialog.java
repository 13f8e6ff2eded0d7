package gui;

import java.awt.AWTEvent;
import java.awt.ActiveEvent;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.MenuComponent;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.WindowListener;

import javax.swing.JInternalFrame;
import javax.swing.SwingUtilities;

//-------------------------------------------------------------------------------
/**
 *A class to supply a JDialog from within TheScreen
 */
//-------------------------------------------------------------------------------
public class MyJDialog extends JInternalFrame
{
    private static final long serialVersionUID=27L;
    /**
     * Shared screen that every dialog adds itself to when first shown. While it is null, dialogs
     * are never added and the window listener is never told.
     */
    public static TheScreen ts=null;
    WindowListener windowListener=null;
    /**
     * Set once the dialog is in ts, so later showings neither add it again nor fire
     * windowActivated again.
     */
    boolean added=false;
    /**
     * Read only by setVisible, which runs the modal loop when this is true.
     */
    boolean isModal=false;

    //===============================================================================
    /**
     *Constructor - the parent is ignored
     *@param Frame parent - the parent Frame.
     */
    //===============================================================================
    public MyJDialog( Frame parent )
    {
        super();
    }

    //===============================================================================
    /**
     *Constructor - the parent and isDialog are ignored
     *@param Frame parent - the parent Frame.
     *@param boolean isDialog - true if this is a Dialog.
     */
    //===============================================================================
    public MyJDialog( Frame parent, boolean isDialog )
    {
        super();
    }
    
    //===============================================================================
    /**
     *set whether we are modal
     *@param boolean modal - true if we should be modal
     */
    //===============================================================================
    public void setModal(boolean modal)
    {
      isModal=modal;
    }
    
    //===============================================================================
    /**
     *are we modal
     *@return boolean - true if we are modal
     */
    //===============================================================================
    public boolean isModal()
    {
      return isModal;
    }

    //===============================================================================
    /**
     *does nothing
     *@param boolean undecorated - true if we aren't decorated
     */
    //===============================================================================
    public void setUndecorated( boolean undecorated )
    {
    }

    //===============================================================================
    /**
     *does nothing
     *@param Component component - the component to centre on
     */
    //===============================================================================
    public void setLocationRelativeTo( Component component )
    {
    }

    //===============================================================================
    /**
     *are we the active one - always false
     */
    //===============================================================================
    public boolean isActive( )
    {
       return false;
    }

    //===============================================================================
    /**
     *windowListener to be told when we are added to TheScreen
     *@param WindowListener wl - the JFrame's WindowListener
     */
    //===============================================================================
    public void addWindowListener( WindowListener wl )
    {
        // Only one listener is kept, and a later call replaces the earlier one. Only
        // windowActivated is ever called on it, and always with a null event.
        windowListener=wl;
    }

    //===============================================================================
    /**
     *Overrided setVisible so we are added to TheScreen and can run modal
     *@param boolean visible - whether we become visible or not
     */
    //===============================================================================
    public void setVisible( boolean visible )
    {
        // Read before super.setVisible changes it, so showing an already visible dialog does not
        // start a second nested modal loop.
        boolean wasVisible=isVisible();
        super.setVisible( visible );
        if ( getName()!=null && getName().equals( "PbEPass" ) )
        {
            try
            {
                // setSelected(true) has no effect on a frame that is already selected, so the
                // frame is cleared first to force a fresh selection. A veto is ignored.
                super.setSelected( false );
                super.setSelected( true );
            }
            catch ( Exception PropertyVetoException )
            {
                //do nothing
            }
        }
        if ( visible )
        {
            // The frame must be in ts before it is raised, because moveToFront only reorders a
            // frame that has a parent.
            addIfNeeded();
            //setVisible(true is not called if already isVisible()
            //but we need to drag this window out of the way etc
            //so always set visible
            show();
            moveToFront();
            //if were already visible the modal loop is already running
            if ((isModal) && !wasVisible)
            {
              // Blocks this call until the dialog is hidden. When the loop ends it calls
              // setVisible(false), which re-enters here but stops at the visible check.
              runModalLoop();
            }
        }
    }


    //===============================================================================
    /**
     *add it to the TheScreen if needed
     */
    //===============================================================================
    private void addIfNeeded()
    {
        // Does nothing while ts is null, so a dialog shown before ts is set is only added if it is
        // shown again later.
        if ( ts!=null && !added )
        {
            added=true;
            ts.add( this );
            if ( windowListener!=null )
                windowListener.windowActivated(null);
        }
    }

    //===============================================================================
    /**
     * run a modal dialog
     */
    //===============================================================================
    protected void runModalLoop()
    {
        // On the event dispatch thread this pumps the queue itself, so the screen keeps working
        // while the caller is blocked. Mouse events outside the dialog are dropped unless a drag
        // started inside it.
        try
        {
            boolean dragMode=false;
            if ( SwingUtilities.isEventDispatchThread() )
            {
                EventQueue theQueue=getToolkit().getSystemEventQueue();
                while ( isVisible() )
                {
                    AWTEvent waitingEvent=theQueue.getNextEvent();
                    try
                    {
                    Object src=waitingEvent.getSource();
                    if ( src instanceof Component && waitingEvent instanceof MouseEvent )
                    {
                        MouseEvent me=(MouseEvent) waitingEvent;
                        //find out whether the event is in our modal window
                        Point point=SwingUtilities.convertPoint( (Component) src, me.getPoint(), this );
                        Dimension size=getSize();
                        // A press inside the dialog starts drag mode, so the drag keeps reaching
                        // its source after the pointer leaves the bounds. For example, with a size
                        // of 300x200 a point at (310,50) is dropped unless a drag is under way.
                        if ( dragMode || ( point.x>=0 && point.y>=0 && point.x<size.width && point.y<size.height ) )
                        {
                            ( (Component) src ).dispatchEvent( waitingEvent );
                            //check for the start of a mouse drag
                            if ( !dragMode && me.getID()==MouseEvent.MOUSE_PRESSED )
                                dragMode=true;
                        }
                        //check for the end of a mouse drag
                        if ( dragMode && me.getID()==MouseEvent.MOUSE_RELEASED )
                            dragMode=false;
                    }
                    else if ( waitingEvent instanceof ActiveEvent )
                    {
                        ( (ActiveEvent) waitingEvent ).dispatch();
                    }
                    else if ( src instanceof Component )
                    {
                        ( (Component) src ).dispatchEvent( waitingEvent );
                    }
                    else if ( src instanceof MenuComponent )
                    {
                        ( (MenuComponent) src ).dispatchEvent( waitingEvent );
                    }
                    else
                    {
                        System.err.println( "unable to dispatch event: "+waitingEvent );
                    }
                    }
                    catch ( RuntimeException e )
                    {
                        System.out.println( "what?"+e );
                    }
                }
            }
            else
            {
                // Off the event dispatch thread, this checks every 50 ms until another thread
                // hides the dialog.
                while ( isVisible() )
                {
                    delay( 50 );
                }
            }
        }
        catch ( Exception e )
        {
            System.out.println( "what?"+e );
        }
        // The dialog is hidden on every exit, including after an exception, so the frame is never
        // left showing.
        setVisible( false );
    }

    //===============================================================================
    /**
     *wait
     */
    //===============================================================================
    public static void delay( long millis )
    {
        try
        {
            Thread.sleep( millis );
        }
        catch ( InterruptedException e )
        {
        }
    }

    //===============================================================================
    /**
     * paint with antialiasing and quality rendering switched on
     *@param Graphics g - usual meaning
     */
    //===============================================================================
    public void paintComponent( Graphics gc )
    {
        // Swing passes a Graphics2D here, so the cast holds. The hints are set before super
        // paints, so they apply to everything it draws.
        final Graphics2D g=(Graphics2D) gc;
        g.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON );
        g.setRenderingHint( RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON );
        g.setRenderingHint( RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY );
        super.paintComponent( g );
    }
}
