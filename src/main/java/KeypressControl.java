import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JPanel;

class KeypressControl implements KeyListener
{
	/**
	 * buttons[i] is true while the key in key[i] is held down.
	 */
	private boolean buttons[] = new boolean[17]; //holds which buttons are pressed
	private char key[] = new char[17];			//an array containing the corresponding key bindings for buttons
	private final char coin = 'm';
	private final char start1 = 'n';
	private final char start2 = 'b';
	/**
	 * Static, so every KeypressControl shares one credit count.
	 */
	public static Money money1 = new Money();




	/**
	 * Registers itself on the panel, so the panel must have keyboard focus for input to arrive.
	 */
	public KeypressControl(JPanel game)
	{

		game.addKeyListener(this);

		//controller setup
		key[0] = 'q';
		key[1] = 'w';
		key[2] = 'e';
		key[3] = 'r';
		key[4] = 't';
		key[5] = 'y';
		key[6] = 'u';
		key[7] = 'i';
		key[8] = 'o';
		key[9] = 'p';
		key[10] = 'a';
		key[11] = 's';
		key[12] = 'd';
		key[13] = 'f';
		key[14] = 'g';
		key[15] = 'h';
		key[16] = 'j';
	}
	public void keyPressed(KeyEvent e) //~Recieves press signal from panel
    {
		for(int i = 0; i < 17; i++)
		{
			if(e.getKeyChar()==key[i]){buttons[i] = true;}
		}
		if(e.getKeyChar()==coin){money1.addCredit();}
		else if(e.getKeyChar()==start1){money1.p1Press();}
		else if(e.getKeyChar()==start2){money1.p2Press();}

	}

	public void keyReleased(KeyEvent e) //~Recieves release signal from panel
    {

		for(int i = 0; i < 17; i++)
		{
			if(e.getKeyChar()==key[i]){buttons[i] = false;}
		}

	}
    public void keyTyped(KeyEvent e) {}

	/**
	 * Returns the live array, so callers see later presses without calling again.
	 */
	public boolean[] getInput(){return buttons;}

}
