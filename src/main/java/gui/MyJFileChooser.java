package gui;

import game.Global;

import java.awt.AWTEvent;
import java.awt.ActiveEvent;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.MenuComponent;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileFilter;

//-------------------------------------------------------------------------------
/**
 *A class to supply our own file chooser and a place to do any tweaking required 
 */
//-------------------------------------------------------------------------------
public class MyJFileChooser extends JFileChooser 
{
  private static final long serialVersionUID=28L;
  /**
   * Kept here rather than in JFileChooser, because setDialogTitle is overridden. runDialog uses it
   * as the MyJDialog frame title.
   */
  String title="";

  //===============================================================================
  /**
   * constructor -load a file chooser
   */
  //===============================================================================
  public MyJFileChooser() 
  {
    setCursor(Cursor.getDefaultCursor());
    try 
    {
      jbInit();
    }
    catch(Exception e) 
    {
      e.printStackTrace();
    }
  }
  
  //===============================================================================
  /**
   * accept a file?
   * @param file to be checked
   * @return boolean to say whether it should be listed
   */
  //===============================================================================
  public boolean accept( File f )
  {
    // Directories are always listed so the user can move between folders. A file is listed only if
    // its name ends in .data and does not start with Default.data. For example, game1.data is
    // listed but Default.data is not, and x.DATA is not listed because both checks are case
    // sensitive.
    if(f.isDirectory()) 
      return true;
    //do not list 'Default.data'
    if (!f.getName().startsWith("Default.data"))
    {
      //We only want to see our filetype    
      if(f.getName().endsWith(".data"))
        return true;
    }
    return false;
  }
  
  //===============================================================================
  /**
   * set the title for this MyJFileChooser
   * @param integer which is the paths we pass initially
   * @param true/false whether we are loading or saving
   */
  //===============================================================================
  public void prepare(int paths,boolean loading)
  {
    //establish the title
    String titleString="";
    // This sets only the verb and a space. The switch below adds the location.
    if (loading) 
    {
      titleString=Global.getMessage(279)+" ";
      setApproveButtonText(Global.getMessage(279));
    }
    else
    if (!loading) 
    {
      titleString=Global.getMessage(257)+" ";
      setApproveButtonText(Global.getMessage(257));
    }
    
    //and the path to be shown
    switch (paths)
    {
      // A paths value not listed below leaves the current directory unchanged and the title as
      // just the verb.
      case 99:
        //the scenario path
        setCurrentDirectory(new File(Global.getScenarioPath()));
        titleString+=Global.getMessage(256);
        break;
      case Global.NEW_GAME:
        //the game path
        setCurrentDirectory(new File(Global.getSavePath()));
        titleString+=Global.getMessage(269);
        break;
      case Global.HOTSEAT_GAME:
        //the hotseat path
        setCurrentDirectory(new File(Global.getHotSeatPath()));
        titleString+=Global.getMessage(488);
        break;
      case Global.TCPIP_GAME:
        //the tcpip path
        setCurrentDirectory(new File(Global.gettcpipPath()));
        titleString+=Global.getMessage(490);        
        break;
      case Global.PBEM_GAME:
        //the pbem path
        setCurrentDirectory(new File(Global.getpbemPath()));
        titleString+=Global.getMessage(489);        
        break;
    }
    updateUI();
    
    //reset the file filters to just ours
    this.resetChoosableFileFilters(); 
    this.setFileFilter(new MyFileFilter(this));
    
    //set the title
    setDialogTitle(titleString);
  } 

  //===============================================================================
  /**
   * start the filechooser up
   */
  //===============================================================================
  private void jbInit() throws Exception
  {
    //try and get rid of this great ugly font
    setFont(new Font(Global.smallFontName1, Font.PLAIN, 12));
    //and ensure that we only use our own filefilter
    setAcceptAllFileFilterUsed(false); 
    this.setFileFilter(new MyFileFilter(this));
  }
  
  //===============================================================================
  /**
   * setup / the FileChooser's FileFilter
   */
  //===============================================================================
  class MyFileFilter extends FileFilter
  {
    /**
     * The owner is passed in explicitly, and all listing decisions come from its accept method.
     */
    MyJFileChooser owner=null;
    //===============================================================================
    /**
     * load the file filter
     */
    //===============================================================================
    MyFileFilter(MyJFileChooser owner)
    {
      this.owner=owner;
    }
    
    //===============================================================================
    /**
     * same as above
     */
    //===============================================================================
    public boolean accept( File f)
    {
      return owner.accept(f);
    }

    //===============================================================================
    /**
     * return a description for this
     */
    //===============================================================================
    public String getDescription()
    {
      // This text labels the single entry in the chooser's file type list.
      return "Save Games";
    }
  }

  //===============================================================================
  /**
   * replacement for JFileChooser method, shown inside a MyJDialog
   */
  //===============================================================================
  public int showSaveDialog( JFrame parent )
  {
    setDialogType( SAVE_DIALOG );
    return runDialog( parent );
  }

  //===============================================================================
  /**
   * replacement for JFileChooser method, shown inside a MyJDialog
   */
  //===============================================================================
  public int showOpenDialog( JFrame parent )
  {
    setDialogType( OPEN_DIALOG );
    return runDialog( parent );
  }

  //===============================================================================
  /**
   * store the title for the dialog frame
   */
  //===============================================================================
  public void setDialogTitle( String text )
  {
    // Does not call super, so JFileChooser's own title is left unchanged. The text only reaches
    // the MyJDialog frame that runDialog creates.
    title=text;
  }
  // This method acts like a modal dialog box, but uses a non-modal
  // MyJDialog as its base. It works by looping and processing events
  // until an option is chosen or this box is no longer visible.
  // Off the event dispatch thread it just waits with a delay loop.

  volatile int retVal=-1; // set by approveSelection / cancelSelection

  /**
   * Returns APPROVE_OPTION, CANCEL_OPTION, or -1 if the wait ended without either, for example
   * after an exception. Being synchronized, it runs at most one dialog at a time on this chooser.
   */
  protected synchronized int runDialog( JFrame parent )
  {
    // Reset so that a result left over from an earlier showing does not end this loop at once.
    retVal=-1;
    // The frame is not modal, so setVisible returns at once and this method runs its own wait loop
    // instead.
    MyJDialog wind=new MyJDialog( parent );
    try
    {
      Dimension size=getPreferredSize();
      wind.setSize(size);
      Dimension parentSize=parent.getSize();
      // Centred in the parent's coordinates. For example, a parent of 800x600 and a dialog of
      // 500x300 give (150,150). A dialog larger than its parent gets negative coordinates.
      wind.setLocation( (int) ( parentSize.getWidth()/2-wind.getWidth()/2 ), (int) ( parentSize.getHeight()/2-wind.getHeight()/2 ) );
      wind.setTitle(title);
      // A component has only one parent, so adding the chooser here takes it out of any frame from
      // an earlier call.
      wind.getContentPane().add(this);
      wind.setVisible(true);
      boolean dragMode=false; // Flag set by pressing mouse and cleared by releasing the mouse.
      if ( SwingUtilities.isEventDispatchThread() ) // we are on edt
      {
        EventQueue theQueue=getToolkit().getSystemEventQueue();
        // The loop ends when approve or cancel sets retVal, or when the chooser itself stops being
        // visible. Hiding only the frame does not end it.
        while ( isVisible() && retVal==-1 )
        {
          AWTEvent waitingEvent=theQueue.getNextEvent();
          Object src=waitingEvent.getSource();
          if ( src instanceof Component && waitingEvent instanceof MouseEvent )
          {
            MouseEvent me=(MouseEvent) waitingEvent;
            //find out whether the event is in our modal window
            Point point=SwingUtilities.convertPoint( (Component) src, me.getPoint(), wind );
            size=wind.getSize();
            // A press inside the dialog starts drag mode, so the drag keeps reaching its source
            // after the pointer leaves the dialog's bounds.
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
      }
      else
      //delay a little so the other loop picks up events first
      {
        // retVal is volatile, so a value written on the event dispatch thread is seen by this
        // polling loop.
        while ( isVisible() && retVal==-1 )
        {
          delay( 50 );
        }
      }
    }
    catch ( Exception e )
    {
      System.out.println( "what?"+e );
    }
    // The frame is hidden and disposed whatever the result, but the chooser stays inside its content pane.
    wind.setVisible( false );
    wind.dispose();
    return retVal;
  }

  //===============================================================================
  /**
   * wait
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
   * overridden
   */
  //===============================================================================
  public void approveSelection()
  {
    // Only records the result, which ends runDialog's loop. It does not call super, so no
    // APPROVE_SELECTION action event is fired.
    retVal=JFileChooser.APPROVE_OPTION;
  }

  //===============================================================================
  /**
   * overridden
   */
  //===============================================================================
  public void cancelSelection()
  {
    // Only records the result. It does not call super, so no CANCEL_SELECTION action event is
    // fired.
    retVal=JFileChooser.CANCEL_OPTION;
  }
}
