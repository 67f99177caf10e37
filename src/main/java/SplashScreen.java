import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;

public class SplashScreen extends JWindow
{	//number of milliseconds to display splash screen
	/**
	 * Milliseconds each splash method blocks the calling thread.
	 */
	private int duration;
	
	public SplashScreen( int d )
	{	duration = d; 	}

	// A simple little method to show a title screen in the center
	// of the screen for the amount of time given in the constructor
	public void showSplash()
	{ 
		JPanel content = (JPanel)getContentPane();
		content.setBackground( Color.black ); 
		// Set the window's bounds, centering the window
		int width = 800;
		int height = 600; 
        // Build the splash screen
        JLabel label = new JLabel( new ImageIcon(getClass().getResource("start.gif")));
        content.add( label ); 
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		// Centres an 800x600 window. On a 1920x1080 screen it sits at (560,240).
		setBounds((screen.width-width)/2,(screen.height-height)/2,width,height); 
		content.setBorder( BorderFactory.createLineBorder(new Color(56, 20, 255), 10));
		// Display it
		setVisible( true ); 
		System.out.println("Intro2222 Splash Screen"); 
		// An interrupt ends the wait early and is ignored.
		try { Thread.sleep( duration); } catch (Exception e) {}
		setVisible( false ); 
	} 
	
	/**
	 * Ends the whole program once the splash has been hidden.
	 */
	public void showSplashAndExit()
	{	showSplash();
		System.out.println("Exiting Splash screen from INTRO class");
		System.exit( 0 ); 
		} 	
	 
		
		
		
	/**
	 * Same as showSplash, but with a different image and border colour.
	 */
	public void showSplashC()
	{ 
		JPanel content = (JPanel)getContentPane();
		content.setBackground( Color.black ); 
		// Set the window's bounds, centering the window
		int width = 800;
		int height = 600; 
        // Build the splash screen
        JLabel label = new JLabel( new ImageIcon(getClass().getResource("Examples.gif")));
        content.add( label ); 
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		setBounds((screen.width-width)/2,(screen.height-height)/2,width,height); 
		content.setBorder( BorderFactory.createLineBorder(new Color(156, 20, 25), 10));
		// Display it
		setVisible( true ); 
		System.out.println("New CONTROL Splash Screen"); 
		try { Thread.sleep( duration); } catch (Exception e) {}
		setVisible( false ); 
	} 
	
	/**
	 * Ends the whole program after the second splash.
	 */
	public void showSplashCAndExit()
	{showSplashC();
		System.out.println("Exiting CONTROL splash screen");
		System.exit( 0 ); }
}
