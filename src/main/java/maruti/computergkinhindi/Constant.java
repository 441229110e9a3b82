package maruti.computergkinhindi;

/**
 * Holds one mutable static string field shared across the whole app.
 */
public class Constant
{
	public static String FROM="";
}
