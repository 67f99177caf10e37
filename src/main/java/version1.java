/*
 * Shows the title splash, then the controls splash, for 3000 ms each, then opens an 800 by 600
 * frame around Gamepanel2; closing the frame ends the program.
 */
import java.awt.BorderLayout;

import javax.swing.JFrame;

public class version1
{
    public static void main( String args[] )
    {
	new SplashScreen(3000).showSplash();//title screen
	new SplashScreen(3000).showSplashC();//controls screen
	JFrame frame = new JFrame();
	frame.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
	frame.getContentPane().add( new Gamepanel2(), BorderLayout.CENTER );
	frame.setSize( 800, 600 );
	frame.setVisible( true );
    }
}
