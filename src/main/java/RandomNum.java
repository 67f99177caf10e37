/*
 * Wraps one Random and returns ints from zero up to bound, exclusive.
 */
import java.util.Random;

class RandomNum
{
	private int num;
	private Random ran; 
	
	public RandomNum()
	{
		ran = new Random();
	}
	
	public int getNum(int bound)
	{
		num = ran.nextInt(bound);
		return num;
	}
}
